/*
 * Logs in with a third-party account ticket, naming TBodyLoginBy3rdAccountV2Rsp as the response
 * body type. The ticket is kept as given and is turned into login info by
 * LoginManager.buildThirdLoginInfo only when getBody runs, so the body reflects the ticket at send
 * time.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyLoginBy3rdAccountV2Req;
import com.tencent.gamebible.jce.GameBible.TBodyLoginBy3rdAccountV2Rsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;

public class LoginBy3rdAccountRequest extends JceRequest {

    private static final String TAG = LoginBy3rdAccountRequest.class.getSimpleName();

    private Ticket ticket;

    public LoginBy3rdAccountRequest(Ticket ticket) {
        super(105);

        this.ticket = ticket;
    }

    @Override
    protected JceStruct getBody() {
        TBodyLoginBy3rdAccountV2Req body = new TBodyLoginBy3rdAccountV2Req();
        body.thirdLoginInfo = LoginManager.buildThirdLoginInfo(this.ticket);
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TBodyLoginBy3rdAccountV2Rsp.class;
    }

}
