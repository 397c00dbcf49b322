/*
 * Builds the command 5255 request that asks for a channel's owner tips. The body carries only the
 * channel id, and the reply is declared as TGetPindaoOwnerTipsRsp.
 */
package com.tencent.gamebible.channel.pk;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoOwnerTipsReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoOwnerTipsRsp;

public class GetPindaoOwnerTipsRequest extends JceRequest {
    public long pindaoId;

    public GetPindaoOwnerTipsRequest(final long pindaoId) {
        // The command id is fixed for each request class; GetPindaoPKDetailRequest uses 5254 for
        // the PK detail of the same channel.
        super(5255);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        final TGetPindaoOwnerTipsReq req = new TGetPindaoOwnerTipsReq();
        req.pindao_id = this.pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetPindaoOwnerTipsRsp.class;
    }
}
