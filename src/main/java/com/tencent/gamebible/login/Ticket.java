/*
 * Serializable holder for third-party login credentials, with each field marked as a @Column for
 * the component database. accountType is compared against the ACCOUNT_TYPE constants to tell
 * WeChat and QQ tickets apart.
 */
package com.tencent.gamebible.login;

import com.tencent.component.db.annotation.Column;

import java.io.Serializable;

public class Ticket implements Serializable
{
    public static final int ACCOUNT_TYPE_BIBLE = 4;
    public static final int ACCOUNT_TYPE_WEIBO = 3;
    public static final int ACCOUNT_TYPE_QQ = 1;
    public static final int ACCOUNT_TYPE_WEIXIN = 2;

    @Column
    public String accessToken = "";

    @Column
    public String openId  = "";

    @Column
    public String expiresIn;
    @Column
    public byte[] accessTokenData;

    /**
     * Defaults to 0, which matches no constant, so both account checks return false until a type
     * is set.
     */
    @Column
    public int  accountType = 0;
    
    @Column
    public String webAccessToken;
    
    public int getAccountType()
    {
        return accountType;
    }

    public boolean isWeiXinAccount()
    {
        return accountType == ACCOUNT_TYPE_WEIXIN;
    }
    
    public boolean isQQAccount()
    {
        return accountType == ACCOUNT_TYPE_QQ;
    }
}
