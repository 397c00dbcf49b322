/*
 * Builds a JCE request that carries one program id. The constructor chosen sets the command: 4005
 * for the single-argument form and 4006 for the form taking a boolean, whose value is not stored.
 */
package com.tencent.gamebible.live.agenda;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSubscribeProgramReq;

public class SubscribeProgramRequest extends JceRequest {
    public long programId;

    public SubscribeProgramRequest(long programId) {
        super(4005);
        this.programId = programId;
    }

    public SubscribeProgramRequest(boolean isSub, long programId) {
        super(4006);
        this.programId = programId;
    }

    @Override
    protected JceStruct getBody() {
        // The request body holds only program_id.
        TSubscribeProgramReq tSubscribeProgramReq = new TSubscribeProgramReq();

        tSubscribeProgramReq.program_id = programId;
        return tSubscribeProgramReq;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
