// Stand-in for the TVK video SDK's TVK_UserInfo: the viewer's account and login cookie.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
    private final String account;
    private final String loginCookie;

    public TVK_UserInfo(String account, String loginCookie) {
        this.account = account;
        this.loginCookie = loginCookie;
    }

    public String getAccount() {
        return account;
    }

    public String getLoginCookie() {
        return loginCookie;
    }
}
