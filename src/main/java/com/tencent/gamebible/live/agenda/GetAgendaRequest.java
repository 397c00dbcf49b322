/*
 * Builds the program-list request for one tvId under command 4105. The body is a
 * TGetProgramListReq, and replies decode as TGetProgramListRsp, which AgendaManager reads under
 * the same number.
 */
package com.tencent.gamebible.live.agenda;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetProgramListReq;
import com.tencent.gamebible.jce.GameBible.TGetProgramListRsp;

public class GetAgendaRequest extends JceRequest {
    private long tvId;

    public GetAgendaRequest(long tvId) {
        super(4105);
        this.tvId = tvId;
    }
    @Override
    protected JceStruct getBody() {
        TGetProgramListReq req = new TGetProgramListReq();
        req.tvId = tvId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetProgramListRsp.class;
    }
}
