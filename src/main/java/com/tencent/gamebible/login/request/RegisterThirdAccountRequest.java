/*
 * Registers an account from a third-party ticket, a chosen user name and an invite code. They are
 * packed into a TBody3rdAccountRegReq whose login info comes from
 * LoginManager.buildThirdLoginInfo, and TBody3rdAccountRegRsp is named as the response body type.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBody3rdAccountRegReq;
import com.tencent.gamebible.jce.GameBible.TBody3rdAccountRegRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;

public class RegisterThirdAccountRequest extends JceRequest {

    private Ticket ticket;

    private String userName;

    private String inviteCode;

    public RegisterThirdAccountRequest(
            Ticket ticket,
            String userName,
            String inviteCode) {
        super(106);

        // The ticket is checked here so a null ticket fails at construction rather than inside
        // getBody. The name and invite code are not checked and may be null.
        if (ticket == null) {
            throw new IllegalArgumentException("argument ticket can't be null!");
        }

        this.ticket = ticket;
        this.userName = userName;
        this.inviteCode = inviteCode;
    }

    @Override
    protected JceStruct getBody() {
        TBody3rdAccountRegReq body = new TBody3rdAccountRegReq();
        body.thirdLoginInfo = LoginManager.buildThirdLoginInfo(this.ticket);
        body.user_name = this.userName;
        body.regInviteCode = this.inviteCode;

        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TBody3rdAccountRegRsp.class;
    }
}
