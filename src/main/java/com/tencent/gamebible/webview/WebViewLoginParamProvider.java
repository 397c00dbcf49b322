/*
 * Supplies the web view controller with login-based request parameters and a domain allow-list,
 * and forwards activity starts to the WebViewHost it wraps. Each parameter is read fresh from
 * LoginManager's current user on every call, with empty strings or -1 when no one is logged in.
 * canHandle accepts only URLs whose host is one of the two listed domains or a subdomain of one.
 */
package com.tencent.gamebible.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.pulltorefresh.EmptyView;
import com.tencent.component.utils.PackageUtils;
import com.tencent.component.webview.ui.WebViewHost;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import unnamed.PluginHost;
import unnamed.WebViewSettings;

public class WebViewLoginParamProvider implements PluginHost
{

    /**
     * 信任的域名列表
     */
    private static final HashSet<String> trustedDomains = new HashSet<String>();

    static {
        trustedDomains.add("qq.com");
        trustedDomains.add("myapp.com");
    }

    private Context context;
    private WebViewHost browserCallback;

    public WebViewLoginParamProvider(WebViewHost browserCallback)
    {
        this.browserCallback = browserCallback;
    }

    @Override
    public void startActivity(Intent intent)
    {
        // The call is dropped silently when no host was given.
        if (browserCallback != null) {
            browserCallback.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        if (browserCallback != null) {
            browserCallback.startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 是否是允许的url
     */
    @Override
    public boolean canHandle(String url)
    {
        return isAllowedUrl(url);
    }

    @Override
    public View createView(Context ctx, String txt)
    {
        EmptyView emptyView = new EmptyView(ctx);
        emptyView.setMessage(txt);
        return emptyView;
    }

    /**
     * 对path作转换
     */
    @Override
    public String resolveUrl(String path)
    {
        // Paths are used as-is; no rewriting happens here.
        return path;
    }

    @Override
    public String getTitle()
    {
        return WebViewSettings.DEFAULT.getTitle();
    }


    @Override
    public HashMap<String, String> parseParams(String url)
    {
        // The URL is ignored; every page gets the same set from buildParams.
        return buildParams();
    }

    public HashMap<String, String> buildParams()
    {
        // Every key is always present. For type 2, only wechat_token and wechat_openid are filled;
        // for type 1, only qq_token and qq_openid. For -1 (no user) neither pair is filled, and
        // the unused pair stays "".
        HashMap<String, String> params = new HashMap<String, String>(1);
        // user_token is the hex form of the raw token bytes; with no user, it is built from an
        // empty array.
        String user_token = HexUtil.bytes2HexStr(getAccessTokenData());
        String web_ticket = getWebTicket();
        String user_id = getUserId();

        String wechat_openid = "";
        String wechat_token = "";
        String qq_token = "";
        String qq_openid = "";
        if (getLoginType() == 2) {
            wechat_token = getAccessToken(2);
            wechat_openid = getOpenId(2);

        } else if (getLoginType() == 1) {

            qq_token = getAccessToken(1);
            qq_openid = getOpenId(1);
        }
        String platform_ver = getPlatformVersion();

        // login_type is sent as decimal text, "-1" when no user is logged in.
        params.put("login_type", String.valueOf(getLoginType()));
        params.put("user_token", user_token);
        params.put("user_id", user_id);
        params.put("wechat_token", wechat_token);
        params.put("wechat_openid", wechat_openid);
        params.put("qq_token", qq_token);
        params.put("qq_openid", qq_openid);
        params.put("platform_ver", platform_ver);
        params.put("web_ticket", web_ticket);

        return params;
    }

    public int getLoginType() {
        BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
        // -1 means there is no current user.
        return user != null ? user.getAccountType() : -1;
    }

    public String getOpenId(int type) {
        BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
        return user != null ? user.getOpenId() :  "";
    }

    public String getAccessToken(int type) {
        BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
        return user != null ? user.getAccessToken() :  "";
    }

    public String getUserId() {
        // Whatever id LoginManager reports is sent as decimal text.
        return Long.toString(LoginManager.getInstance().getCurrentUserId());
    }

    public String getPlatformVersion() {
        // The app's version code, as decimal text.
        return String.valueOf(PackageUtils.getVersionCode(ComponentContext.getContext()));
    }

    private static byte[] getAccessTokenData() {
        BibleUserInfo user = LoginManager.getInstance().getCurrentUser();
        return user != null ? user.getAccessTokenData() :  new byte[0];
    }

    private static String getWebTicket() {
        return LoginManager.getInstance().getWebAccessToken();
    }

    /**
     * 域名属于信任的域名列表的url被允许
     *
     * @param url url
     * @return 是否被允许
     */
    public static boolean isAllowedUrl(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String domain : trustedDomains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
