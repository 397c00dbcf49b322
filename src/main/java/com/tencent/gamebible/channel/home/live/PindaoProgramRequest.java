/*
 * JCE request with code 4012 that asks the server for a channel's live program; the reply body is
 * decoded as TGetPindaoProgramRsp.
 */
package com.tencent.gamebible.channel.home.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoProgramReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoProgramRsp;

public class PindaoProgramRequest extends JceRequest {
    /**
     * Public because onRequestSuccess reads it back from the request to build the
     * ChannelLiveBookInfo.
     */
    public long pindaoId;

    public PindaoProgramRequest(long pindaoId) {
        super(4012);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TGetPindaoProgramReq req = new TGetPindaoProgramReq();
        req.pindao_id = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Sets the type the reply body is decoded into, which the 4012 branch checks with
        // instanceof.
        return TGetPindaoProgramRsp.class;
    }
}
