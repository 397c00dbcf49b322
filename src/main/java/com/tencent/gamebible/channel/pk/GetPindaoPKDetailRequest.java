/*
 * Builds the command 5254 request for a channel's PK detail. The body carries only the channel id
 * given at construction, and the reply is declared as TGetPindaoPKDetailRsp.
 */
package com.tencent.gamebible.channel.pk;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKDetailReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKDetailRsp;

public class GetPindaoPKDetailRequest extends JceRequest {
    private long pindaoId;

    public GetPindaoPKDetailRequest(final long pindaoId) {
        super(5254);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        // A new request struct is built on each call, filled from the id that was stored when the
        // request was constructed.
        final TGetPindaoPKDetailReq req = new TGetPindaoPKDetailReq();
        req.pindao_id = this.pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoPKDetailRsp.class;
    }
}
