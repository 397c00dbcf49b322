/*
 * Routes LoginManager results for LoginActivity by action id: 104 is the WeChat access-token step,
 * 105 the ticket login, 106 the account registration. A 104 success clears the authorizing flag
 * and at once starts the ticket login. A 105 success stores the user and passes it, with any
 * invitation info, to the activity. Errors are handled per action, then every error updates the
 * confirm view.
 */
package com.tencent.gamebible.login;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

/*package*/ class LoginActivityCallback extends ActivityRequestCallback {
    final LoginActivity activity;

    /*package*/ LoginActivityCallback(LoginActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int actionId, RequestType type, Object resp, Object... args) {
        ConditionalLog.debug("LoginActivity", "onUISuccess");

        switch (actionId) {
            case 105:
                ConditionalLog.debug("LoginActivity", "## 3accountlogin success. >> onUISuccess. user [" + resp + "]");
                activity.userInfo = (BibleUserInfo) resp;
                // Only the 105 result carries extra args; LoginManager passes the InvitationInfo,
                // possibly null, as the first.
                InvitationInfo invitationInfo = args != null && args.length > 0 ?
                        (InvitationInfo) args[0] : null;
                activity.handleLoginResult(activity.userInfo, invitationInfo);
                break;
            case 106:
                activity.saveNickname((BibleUserInfo) resp);
                break;
            case 104:
                activity.authorizing = false;
                Ticket ticket = (Ticket) resp;
                // The ticket is the WXTickets that LoginManager built and inserted into its ticket
                // cache before dispatching it here.
                LoginManager.getInstance().loginByTicket(ticket, activity.loginCallback);
                break;
        }
    }

    @Override
    protected void handleError(int actionId, RequestType type, int code, String msg, Object... args) {
        switch (actionId) {
            case 105:
                activity.cancelLogin();
                break;
            case 106:
                activity.dismissLoading();
                activity.nameConflictCode = code;
                // Codes 303 and 410 keep the login going and refresh the confirm buttons, and 303
                // also marks the user as having a name conflict. Any other code cancels the login.
                if (code != 303 && code != 410) {
                    activity.cancelLogin();
                } else {
                    if (activity.userInfo != null && code == 303) {
                        activity.userInfo.setIsNameConflict(true);
                    }
                    activity.refreshConfirmButtons();
                }
                AccessReportManager.getBeaconReporter().reportCustomEvent("nickname_screen", "nickname_error");
                break;
            case 104:
                activity.authorizing = false;
                break;
        }
        // A null or empty message becomes a generic retry text, so the confirm view never shows a
        // blank error.
        if (TextUtils.isEmpty(msg)) {
            msg = "处理失败，请重试！";
        }
        activity.updateConfirmView(msg);
    }
}
