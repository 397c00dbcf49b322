/*
 * Sends a new user name in a TBodySetUserNameReq, with TBodySetUserNameRsp as the response body
 * type.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameReq;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;

public class SetUserNameRequest extends JceRequest {

    private long uid;

    public String userName;

    public SetUserNameRequest(long uid, String userName) {
        super(110);

        this.uid = uid;
        this.userName = userName;
    }

    @Override
    protected JceStruct getBody() {
        TBodySetUserNameReq req = new TBodySetUserNameReq();
        // The public userName field is read here rather than at construction, so edits made before
        // sending take effect.
        req.user_name = this.userName;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TBodySetUserNameRsp.class;
    }
}
