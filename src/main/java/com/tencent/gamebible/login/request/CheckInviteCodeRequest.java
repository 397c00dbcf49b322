/*
 * Sends an invite code for checking. The constructor sets the request's fixed command number,
 * getBody wraps the code in a TCheckInviteCodeReq, and getBodyClass names TCheckInviteCodeRsp as
 * the response body type.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCheckInviteCodeReq;
import com.tencent.gamebible.jce.GameBible.TCheckInviteCodeRsp;

public class CheckInviteCodeRequest extends JceRequest {

    private String inviteCode;

    public CheckInviteCodeRequest(String inviteCode) {
        super(5103);
        this.inviteCode = inviteCode;
    }

    @Override
    protected JceStruct getBody() {
        TCheckInviteCodeReq body = new TCheckInviteCodeReq();
        body.invite_code = this.inviteCode;

        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TCheckInviteCodeRsp.class;
    }
}
