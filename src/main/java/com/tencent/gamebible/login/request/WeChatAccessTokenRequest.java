/*
 * Sends the authorization code given to the constructor in a TBodyGetWeChatAccessTokenReq.
 * TBodyGetWeChatAccessTokenRsp is named as the response body type; the code is not checked and may
 * be null.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyGetWeChatAccessTokenReq;
import com.tencent.gamebible.jce.GameBible.TBodyGetWeChatAccessTokenRsp;

public class WeChatAccessTokenRequest extends JceRequest {
    private String code;

    public WeChatAccessTokenRequest(String code) {
        super(104);
        this.code = code;
    }

    @Override
    protected JceStruct getBody() {
        TBodyGetWeChatAccessTokenReq body = new TBodyGetWeChatAccessTokenReq();
        body.code = this.code;
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TBodyGetWeChatAccessTokenRsp.class;
    }
}
