/*
 * Asks the server to refresh a user's token. The uid, token bytes and third-party login info given
 * to the constructor are put into a TRefreshUserTokenReq, and TRefreshUserTokenRsp is named as the
 * response body type.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TRefreshUserTokenReq;
import com.tencent.gamebible.jce.GameBible.TRefreshUserTokenRsp;
import com.tencent.gamebible.jce.GameBible.TThirdLoginInfo;

public class RefreshUserTokenRequest extends JceRequest {

    private long uid;

    /**
     * The array is stored and put into the body by reference, so later writes to the caller's
     * array change what getBody sends.
     */
    private byte[] userToken;

    private TThirdLoginInfo thirdLoginInfo;

    public RefreshUserTokenRequest(long uid, byte[] token, TThirdLoginInfo loginInfo) {
        super(113);
        this.uid = uid;
        this.userToken = token;
        this.thirdLoginInfo = loginInfo;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JceStruct getBody() {
        TRefreshUserTokenReq token = new TRefreshUserTokenReq();
        token.uid = this.uid;
        token.user_token = this.userToken;
        token.third_login_info = this.thirdLoginInfo;
        return token;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TRefreshUserTokenRsp.class;
    }

}
