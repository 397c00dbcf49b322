/*
 * Process-wide singleton that owns login state: the current BibleUserInfo plus database-backed
 * caches of user info and WeChat and QQ tickets, which stay null until init opens them. Requests
 * go out through refreshRequest and return in onRequestSuccess or onRequestFailure, which pick a
 * handler by action id. Handlers turn the JCE body into a ticket or user, update currentUser and
 * dispatch to the caller's callback. The WeChat flow runs token (104), then ticket login (105),
 * then registration (106) for a new account.
 */
package com.tencent.gamebible.login;

import android.app.Activity;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBody3rdAccountRegRsp;
import com.tencent.gamebible.jce.GameBible.TBodyGetWeChatAccessTokenRsp;
import com.tencent.gamebible.jce.GameBible.TBodyLoginBy3rdAccountV2Rsp;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;
import com.tencent.gamebible.jce.GameBible.TCheckInviteCodeRsp;
import com.tencent.gamebible.jce.GameBible.TOpenQQLoginInfo;
import com.tencent.gamebible.jce.GameBible.TRefreshUserTokenRsp;
import com.tencent.gamebible.jce.GameBible.TThirdLoginInfo;
import com.tencent.gamebible.jce.GameBible.TWeChatLoginInfo;
import com.tencent.gamebible.login.qqlogin.QQLoginManager;
import com.tencent.gamebible.login.qqlogin.QQTickets;
import com.tencent.gamebible.login.request.CheckInviteCodeRequest;
import com.tencent.gamebible.login.request.LoginBy3rdAccountRequest;
import com.tencent.gamebible.login.request.RefreshUserTokenRequest;
import com.tencent.gamebible.login.request.RegisterThirdAccountRequest;
import com.tencent.gamebible.login.request.WeChatAccessTokenRequest;
import com.tencent.gamebible.login.wxlogin.WXTickets;

import java.nio.charset.Charset;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.DbConfig2;
import unnamed.EntityDao;
import unnamed.LegacyLog;

/**
 * 管理用户的登录,注销和缓存。
 */
public class LoginManager extends RequestManager implements EventReceiver {
	private static final String TAG = LoginManager.class.getSimpleName();

	/**
	 * Created eagerly at class load. The constructor does nothing, so every cache is null until
	 * init runs.
	 */
	private static LoginManager sInstance = new LoginManager();

    /**
     * Keeps the user across restarts; loadCachedUserInfo reads back the first stored row.
     */
    private EntityDao<BibleUserInfo> userInfoCache;

    /**
     * Ticket caches let handleLoginResponse find the ticket that matches the login type reported
     * by the server.
     */
    private EntityDao<WXTickets> wxTicketCache;

    private EntityDao<QQTickets> qqTicketCache;

    /**
     * In-memory user; null means logged out or not yet loaded.
     */
    private BibleUserInfo currentUser;

    private LoginManager() {

    }

    /**
     * Opens all three caches on one database config, restores the cached user, subscribes to event
     * 4 for forced logout and, if a token is held, refreshes it in the background.
     */
    public void init() {
        DbConfig2.Builder builder = new DbConfig2.Builder();
        builder.name("bible_default").version(2);
        DbConfig2 dbConfig = builder.build();
        userInfoCache = new EntityDao<BibleUserInfo>(dbConfig, BibleUserInfo.class, null, null);
        wxTicketCache = new EntityDao<WXTickets>(dbConfig, WXTickets.class, null, null);
        qqTicketCache = new EntityDao<QQTickets>(dbConfig, QQTickets.class, null, null);
        currentUser = loadCachedUserInfo();

        ConditionalLog.debug(TAG, "init bibleloginmanaer:" + currentUser);

        EventCenter.getInstance().addObserver(this, "login_manager", 4);
        refreshUserToken();
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    /**
     * Reloads from the cache when nothing is in memory, so it can still return null when no user
     * was ever saved.
     */
    public BibleUserInfo getCurrentUser() {
        if (currentUser == null) {
            currentUser = loadCachedUserInfo();
        }
        return currentUser;
    }

    /**
     * Unlike getCurrentUser this never reloads; it returns 0 when there is no in-memory user.
     */
    public long getCurrentUserId() {
        return currentUser != null ? currentUser.getUserId() : 0;
    }

    /**
     * A user object alone is not enough: it counts only with non-empty access token data, so a
     * user whose token array has length 0 is reported as logged out.
     */
    public boolean isLoggedIn() {
        boolean isLogined = false;
        if (currentUser != null) {
            LegacyLog.info(TAG, "### Logined ");
            if (currentUser.getAccessTokenData() != null &&
                    currentUser.getAccessTokenData().length > 0) {
                isLogined = true;
            }
        } else {
            LegacyLog.info(TAG, "### UnLogined ");
        }

        return isLogined;
    }

    public byte[] getAccessTokenData() {
        return currentUser != null ? currentUser.getAccessTokenData() : null;
    }

    public String getWebAccessToken() {
        // Returns an empty string rather than null when nobody is in memory, unlike
        // getAccessTokenData.
        return currentUser != null ? currentUser.getWebAccessToken() : "";
    }

    /**
     * The request constructor may reject the ticket with IllegalArgumentException. That becomes an
     * onError call with action id 0 and code 0, so the caller sees a failure instead of an
     * exception.
     */
    protected void loginByTicket(Ticket ticket, ActivityRequestCallback callback) {
        try {
            refreshRequest(new LoginBy3rdAccountRequest(ticket), callback);
        } catch (IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(0, RequestType.Refresh, 0, e.getMessage(), new Object[0]);
            }
        }
    }

    /**
     * Runs only when a token is held, which also means currentUser is set, and sends no callback.
     * handleRefreshUserTokenResponse applies the reply.
     */
    protected void refreshUserToken() {
        if (getAccessTokenData() != null) {
            TThirdLoginInfo cLoginInfo = buildThirdLoginInfo(currentUser.getTicket());
            refreshRequest(new RefreshUserTokenRequest(
                    currentUser.getUserId(),
                    currentUser.getAccessTokenData(),
                    cLoginInfo),
                    null);
        }
    }

    /**
     * Clears any QQ session through a new QQLoginManager, then the local state through logout; no
     * login request is sent here.
     */
    public void startQqLogin(Activity activity) {
        QQLoginManager loginHelper = new QQLoginManager(activity);
        loginHelper.logout();
        logout();
    }

    protected void requestWeChatAccessToken(String code ,
                                            ActivityRequestCallback callback) {
        refreshRequest(new WeChatAccessTokenRequest(code), callback);
    }

    /**
     * Same exception-to-onError handling as loginByTicket; source is the invite code that
     * InviteCodeConfirmListener stored.
     */
    protected void registerAccount(Ticket ticket, String user_name, String source,
                                   ActivityRequestCallback callback) {
        try {
            refreshRequest(new RegisterThirdAccountRequest(ticket, user_name, source),
                    callback);
        } catch (IllegalArgumentException e) {
            if (callback != null) {
                callback.onError(0, RequestType.Refresh, 0,  e.getMessage(), new Object[0]);
            }
        }
    }

    /**
     * The callback receives a Boolean: the body's valid flag, or false when the body is missing.
     */
    void checkInviteCode(String code, ActivityRequestCallback<Boolean> callback) {
        refreshRequest(new CheckInviteCodeRequest(code), callback);
    }

    public void saveQqTickets(QQTickets tickets) {
        qqTicketCache.insert(tickets);
    }

    /**
     * Before init this does nothing, not even updating currentUser. After init it replaces the
     * in-memory user and writes it to the cache.
     */
    public void saveUserInfo(BibleUserInfo userInfo) {
        if (userInfoCache != null) {
            setCurrentUser(userInfo);
            userInfoCache.insert(userInfo);
        }
    }

    protected void clearTickets() {
        wxTicketCache.clear();
        qqTicketCache.clear();
    }

    protected void setCurrentUser(BibleUserInfo currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Clears memory, the user cache and both ticket caches, so getCurrentUser finds nothing until
     * a new user is saved.
     */
    public void logout() {
        currentUser = null;
        userInfoCache.clear();

        clearTickets();
    }

    /**
     * Only the first stored row is used; a null or empty list gives null.
     */
    private BibleUserInfo loadCachedUserInfo() {
        BibleUserInfo userinfo = null;
        List<BibleUserInfo> list = userInfoCache.loadAll();
        if (list != null && list.size() > 0) {
            userinfo = list.get(0);
            if(userinfo != null) {
                // During init the logged id is 0, since currentUser is assigned only after this
                // returns.
                LegacyLog.info(TAG, "getCaheBibleUserInfo >>> currentUserId:"
                        + getCurrentUserId() + " " + userinfo.toString());
            }
        }
        return userinfo;
    }

    /**
     * Packs a ticket into the server's third-party login info. WeChat becomes type 2 with openId
     * and UTF-8 token bytes. QQ becomes type 1 with openId, the token as openKey, and pf when the
     * ticket is a QQTickets. A null ticket gives null; a ticket of neither kind gives an object
     * whose type and data are not set here.
     */
    public static TThirdLoginInfo buildThirdLoginInfo(Ticket ticket) {
        TThirdLoginInfo loginInfo = null;
        if (ticket != null) {
            loginInfo = new TThirdLoginInfo();
            if (ticket.isWeiXinAccount()) {
                TWeChatLoginInfo wxLoginInfo = new TWeChatLoginInfo();
                wxLoginInfo.openId = ticket.openId;
                wxLoginInfo.accessToken = ticket.accessToken.getBytes(Charset.forName("UTF-8"));
                loginInfo.loginType = 2;
                loginInfo.loginInfo = wxLoginInfo.toByteArray();
                ConditionalLog.debug(TAG, "morgan >> get3LoginInfoByTicket [wechat]");
            } else if (ticket.isQQAccount()) {
                TOpenQQLoginInfo qqloginInfo = new TOpenQQLoginInfo();
                qqloginInfo.openId = ticket.openId;
                qqloginInfo.openKey = ticket.accessToken.getBytes(Charset.forName("UTF-8"));
                if (ticket instanceof QQTickets) {
                    QQTickets qqTickets = (QQTickets)ticket;
                    qqloginInfo.pf = qqTickets.pf;
                }
                loginInfo.loginType = 1;
                loginInfo.loginInfo = qqloginInfo.toByteArray();
                ConditionalLog.debug(TAG, "morgan >> get3LoginInfoByTicket [qq]");
            }
        }
        return loginInfo;
    }

    /**
     * Codes 1 and 2 match the types in buildThirdLoginInfo; a third label exists for 3, and
     * unknown codes give an empty string.
     */
    public static String getLoginTypeName(int type) {
        String loginTypeName = "";
        switch(type) {
            case 1:
                loginTypeName = "QQ登录";
                break;
            case 2:
                loginTypeName = "微信登录";
                break;
            case 3:
                loginTypeName = "微博登录";
                break;
        }
        return loginTypeName;
    }

	/**
	 * Login (105) reply handler. The cached ticket for the reported login type gets the new access
	 * token and web ticket. A registered account builds the user from the server's userInfo, an
	 * unregistered one from the third-party account info. A missing body reports -98; no matching
	 * cached ticket reports -97, for example for a login type other than 1 or 2.
	 */
	private void handleLoginResponse(int actionId, Request req, ProtocolResponse resp) {
		TBodyLoginBy3rdAccountV2Rsp loginRsp = (TBodyLoginBy3rdAccountV2Rsp) resp.getData();

		if (loginRsp != null) {
            Ticket ticket = null;
            if (loginRsp.loginType == 2) {
                ticket = wxTicketCache.findById("_wx_ticket_id_");
            } else if (loginRsp.loginType == 1) {
               ticket = qqTicketCache.findById("_qq_ticket_id_");
            }

            if (ticket != null) {
                // The cached ticket object is changed in memory and shared with the new user; it
                // is not written back to the cache here.
                ticket.accessTokenData = loginRsp.accessToken;
                ticket.webAccessToken = loginRsp.webTicket;
                if(loginRsp.hasReg) {
                    currentUser = new BibleUserInfo(loginRsp.uid, ticket, !loginRsp.hasReg,
                            loginRsp.userInfo,"",
                            loginRsp.is_third_nick_dup, loginRsp.showGuide);
                    if (loginRsp.userInfo != null) {
                        LegacyLog.info(TAG, String.format("userInfo [face:%s,nick:%s]",
                                loginRsp.userInfo.face, loginRsp.userInfo.user_name));
                    } else {
                        LegacyLog.info(TAG, "userInfo [face:null,nick:null]");
                    }
                } else {
                    currentUser = new BibleUserInfo(loginRsp.uid, ticket, !loginRsp.hasReg,
                            loginRsp.stThirdAccountInfo, loginRsp.is_third_nick_dup, loginRsp.showGuide);
                    if (loginRsp.stThirdAccountInfo != null) {
                        LegacyLog.info(TAG, String.format("use third account info [face:%s,nick:%s]",
                                loginRsp.stThirdAccountInfo.third_account_face,
                                loginRsp.stThirdAccountInfo.third_account_nick));
                    } else {
                        LegacyLog.info(TAG, "use third account info [face:null,nick:null]");
                    }
                }
                currentUser.hasReg = loginRsp.hasReg;
                InvitationInfo invitationInfo = loginRsp.regInviteCodeInfo != null ?
                        InvitationInfo.fromJce(loginRsp.regInviteCodeInfo) :
                        null;
                LegacyLog.info(TAG, "on get userInfo " +
                        currentUser.toString() + ", invitationInfo:" + invitationInfo);
                // The user is set in memory only, not saved. The invitation info, possibly null,
                // travels as the first extra arg that LoginActivityCallback reads.
                dispatchResult(actionId, req, currentUser, invitationInfo);
            } else {
                dispatchError(actionId, req, -97, "登录失败！");
            }
		} else {
			dispatchError(actionId, req, -98, "登录失败！");
		}
	}

	/**
	 * The new ticket is cached before dispatch, so a later login can find it. A null body is
	 * reported as -1.
	 */
	private void handleWeChatAccessTokenResponse(int actionId, Request req, ProtocolResponse rsp) {
        ConditionalLog.debug(TAG, "morgan >> handleGetWechatAccessTokenResponse");
        TBodyGetWeChatAccessTokenRsp wechatRsp = (TBodyGetWeChatAccessTokenRsp)rsp.getData();
        if (wechatRsp != null) {
            WXTickets ticket = new WXTickets();
            ticket.accessToken = wechatRsp.access_token;
            // expires_in is stored as its decimal string; for example, 7200 becomes "7200".
            ticket.expiresIn = Integer.toString(wechatRsp.expires_in);
            ticket.refreshToken = wechatRsp.refresh_token;
            ticket.openId = wechatRsp.openid;
            ticket.scope = wechatRsp.scope;
            ticket.unionid = wechatRsp.unionid;
            wxTicketCache.insert(ticket);
            dispatchResult(actionId, req, ticket);
        } else {
            dispatchError(actionId, req, -1, "登录失败！");
        }
	}

	/**
	 * Registration (106) applies the reply to the user built by the earlier login. With no body or
	 * no current user it reports -1. The updated user is dispatched but not saved here.
	 */
	private void handleAccountRegisterResponse(int actionId, Request req,
			ProtocolResponse resp) {
        ConditionalLog.debug(TAG, "handleAccountRegisterResponse cmd:" + actionId);
        TBody3rdAccountRegRsp regRsp = (TBody3rdAccountRegRsp) resp.getData();

        if (regRsp == null || currentUser == null) {
            LegacyLog.debug(TAG, "handleAccountRegisterResponse failed [ cmd:" + actionId +
                    ",rsp:" + regRsp + ", ui:" + currentUser + " ]");
            dispatchError(actionId, req, -1, "注册失败");
            return;
        }

        currentUser.updateUserInfo(regRsp);
        currentUser.hasReg = true;
        dispatchResult(actionId, req, currentUser);
	}

    /**
     * Background reply (113) with no callback. It is ignored when the body or token is missing, no
     * user can be loaded, or the user changed since the request; for example, a refresh sent for
     * uid 42 is dropped if uid 7 is now current. Otherwise the new tokens go onto the user's
     * ticket and the user is saved.
     */
    private void handleRefreshUserTokenResponse(Request req, ProtocolResponse rsp) {
        long uid = ((RefreshUserTokenRequest) req).getUid();
        LegacyLog.debug(TAG, "handle refresh user token response. uid :" +
                        uid);
        TRefreshUserTokenRsp data = (TRefreshUserTokenRsp) rsp.getData();

        if (data == null || data.user_token == null ||
                (currentUser = getCurrentUser()) == null || uid != currentUser.getUserId()) {
            LegacyLog.debug(TAG, "handle refresh user token response. rsp:" +
                    data + ", user info:" + currentUser + ", request user id:" + uid);
            return;
        }

        Ticket ticket = currentUser.getTicket();
        ticket.accessTokenData = data.user_token;
        ticket.webAccessToken = data.web_ticket;
        currentUser.setTicket(ticket);

        saveUserInfo(currentUser);
        LegacyLog.debug(TAG, "handle refresh user token response. save user info");
    }

    /**
     * Always completes the check with a Boolean, false when the body is absent, so
     * InviteCodeCallback gets a value either way.
     */
    private void handleCheckInviteCodeResponse(Request req, ProtocolResponse resp) {
        TCheckInviteCodeRsp body = (TCheckInviteCodeRsp) resp.getData();
        if (body != null) {
            notifyResult(req, body.valid);
        } else {
            notifyResult(req, false);
        }
    }

	/**
	 * Routes by action id: 105 login, 104 WeChat token, 106 registration, 113 token refresh, 5103
	 * invite-code check, 110 set user name. Other ids are ignored.
	 */
	@Override
	protected void onRequestSuccess(RequestType type, int actionId,
			Request req, ProtocolResponse resp) {
		switch(actionId) {
			case 105:
	        	handleLoginResponse(actionId, req, resp);
	        	break;
			case 104:
				handleWeChatAccessTokenResponse(actionId, req, resp);
	        	break;
			case 106:
				handleAccountRegisterResponse(actionId, req, resp);
	        	break;
            case 113:
                handleRefreshUserTokenResponse(req, resp);
                break;
            case 5103:
                handleCheckInviteCodeResponse(req, resp);
                break;
            case 110:
                // Set-name replies are handled inline. They dispatch the body's result field, or
                // -1 without a body.
                TBodySetUserNameRsp setUserNameRsp = (TBodySetUserNameRsp)resp.getData();
                if (setUserNameRsp != null) {
                    dispatchResult(actionId, req, setUserNameRsp.result);
                } else {
                    dispatchError(actionId, req, -1, "设置失败");
                }
                break;
			default:
				break;
		}
	}

	/**
	 * Every failure passes through with the server's code and message, whatever the action.
	 */
	@Override
	protected void onRequestFailure(RequestType type, int actionId, Request req, ProtocolResponse resp) {
        ConditionalLog.debug(TAG, "morgan >>> fail msg:" + resp.getMessage() +
            ", code:" + resp.getCode());
        dispatchError(actionId, req, resp.getCode(), resp.getMessage());
    }

    /**
     * Event 4 from the login_manager source forces a logout and reopens the login screen from the
     * application context. LoginRouter listens on the same source for events 1 and 2.
     */
    @Override
    public void onEvent(Event event) {
        if (!"login_manager".equals(event.source.name)) {
            return;
        }
        switch (event.what) {
            case 4:
                logout();
                LoginActivity.start(ComponentContext.getContext(), "login_screen");
                break;
            default:
                break;
        }
    }
}
