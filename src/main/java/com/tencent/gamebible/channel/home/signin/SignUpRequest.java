/*
 * Wraps a channel sign-up call as a JCE request under command 1209, the number the manager's
 * success hook matches. getBody builds the request struct from the stored channel id, and
 * getBodyClass names the struct the reply is decoded into.
 */
package com.tencent.gamebible.channel.home.signin;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPindaoSignUpReq;
import com.tencent.gamebible.jce.GameBible.TPindaoSignUpRsp;

public class SignUpRequest extends JceRequest {
    private long pindaoId;

    public SignUpRequest(long channelId) {
        super(1209);
        this.pindaoId = channelId;
    }

    @Override
    protected JceStruct getBody() {
        TPindaoSignUpReq req = new TPindaoSignUpReq();
        req.pindaoId = pindaoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPindaoSignUpRsp.class;
    }

}
