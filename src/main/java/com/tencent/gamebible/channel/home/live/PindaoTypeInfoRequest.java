/*
 * JCE request with code 2056 for a channel's type info; onRequestSuccess dispatches the decoded
 * reply's isVipPindao flag.
 */
package com.tencent.gamebible.channel.home.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTypeInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTypeInfoRsp;

public class PindaoTypeInfoRequest extends JceRequest {
    private long pindaoId;

    public PindaoTypeInfoRequest(long pindaoId) {
        super(2056);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TGetPindaoTypeInfoReq req = new TGetPindaoTypeInfoReq();
        req.pindaoId = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // If the reply comes back as any other type, the 2056 branch dispatches nothing.
        return TGetPindaoTypeInfoRsp.class;
    }
}
