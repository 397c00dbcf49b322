/*
 * Runs third-party login through the Tencent auth SDK and turns each outcome into a LoginCallback
 * call. The constructor creates the SDK instance and one LoginListener. Login results reach the
 * callback only through that listener, which callers get with getListener. A parsed ticket is
 * saved with LoginManager before the callback is told of success.
 */
package com.tencent.gamebible.login.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import unnamed.ConditionalLog;

public class QQLoginManager {

    private Tencent tencentAuth;

    private LoginListener listener;

    private LoginCallback callback;

    private Activity activity;

    public QQLoginManager(Activity context) {
        activity = context;
        tencentAuth = createAuth(context);
        listener = new LoginListener();
    }

    public void requestUserInfo() {
        // No listener is passed to login here; getListener supplies the one that reports to
        // callback.
        tencentAuth.login(activity, "get_simple_userinfo", null);
    }

    public void logout() {
        tencentAuth.logout(activity);
    }

    public LoginListener getListener() {
        return listener;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public static Tencent createAuth(Context context) {
        // A null context yields null instead of an SDK instance.
        return context != null ? Tencent.createInstance("YOUR_QQ_APP_ID", context) : null;
    }

    public interface LoginCallback {
        void onLoginError(int errorCode, String message);

        void onLoginResult(int errorCode, Ticket ticket, Bundle extras);
    }

    /**
     * As an inner class, it reads the enclosing callback at each event, so a callback set after
     * login started still gets the result, and a null callback drops it.
     */
    public class LoginListener implements IUiListener {

        private LoginListener() {
        }

        @Override
        public void onComplete(Object response) {
            ConditionalLog.debug("QQLoginManager", "tobin ## tencent login success.");
            QQTickets ticket = QQTickets.tryParse(response);
            if (ticket != null) {
                ConditionalLog.debug("QQLoginManager", "tobin ## tencent login success. >> get ticket");
                LoginManager.getInstance().saveQqTickets(ticket);
                if (callback != null) {
                    callback.onLoginResult(0, ticket, null);
                }
            } else {
                // A response that does not parse into a ticket is reported as code -2.
                // Cancellation uses -1, and success uses 0 with no extras.
                if (callback != null) {
                    callback.onLoginError(-2, "授权失败");
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            ConditionalLog.debug("QQLoginManager", String.format("tobin error code:%1s, msg: %2s, detail: %3s", uiError.errorCode, uiError.errorMessage, uiError.errorDetail));
            // Logs out of the SDK session before passing the SDK's own error code and message to
            // the callback.
            logout();
            if (callback != null) {
                callback.onLoginError(uiError.errorCode, uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onLoginError(-1, "已取消");
            }
        }
    }
}
