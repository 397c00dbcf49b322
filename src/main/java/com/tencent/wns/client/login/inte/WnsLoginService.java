/*
 * Login service interface that declares only the OAuth provider types QQ_OAUTH and WECHAT_OAUTH.
 */
package com.tencent.wns.client.login.inte;

public interface WnsLoginService {
    enum OauthType {
        QQ_OAUTH, WECHAT_OAUTH
    }
}
