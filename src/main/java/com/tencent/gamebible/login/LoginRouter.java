/*
 * Singleton gate that makes sure a user is logged in before an action goes on. If LoginManager
 * already reports a login, the callback runs at once. Otherwise the callback is kept as the one
 * pending callback and LoginActivity is started. The router registers at construction for events 1
 * and 2 of the login_manager source. On those events it calls onLoginSuccess or onLoginCancel on
 * the pending callback and drops it.
 */
package com.tencent.gamebible.login;

import android.content.Context;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;

/**
 * 对内的登录管理器, 用来确保用户是登录状态.
 */
public class LoginRouter implements EventReceiver {
	private static LoginRouter sInstance = new LoginRouter();

    /**
     * Only one callback is held. A second ensure call before an event replaces the first, which
     * then never fires.
     */
    private LoginCallback pendingCallback = null;

	private LoginRouter() {
        EventCenter.getInstance().addObserver(this, "login_manager", 1, 2);
	}

	public static LoginRouter getInstance() {
		return sInstance;
	}

	public void ensureLoggedIn(Context context, LoginCallback callback) {
		if (LoginManager.getInstance().isLoggedIn()) {
			if(callback != null) {
                callback.onLoginSuccess();
            }
			return;
		}
		// With a null context nothing starts and the callback is not kept, so it is never called.
		if(context != null) {
            pendingCallback = callback;
            LoginActivity.start(context);
        }
	}

    /**
     * When already logged in, calls notifyLoggedIn, which subclasses may override, rather than
     * onLoginSuccess directly.
     */
    public void ensureLoggedInWithAdapter(Context context, LoginCallbackAdapter callback) {
        if (LoginManager.getInstance().isLoggedIn()) {
            if(callback != null) {
                callback.notifyLoggedIn();
            }
            return;
        }
        if(context != null) {
            pendingCallback = callback;
            LoginActivity.start(context);
        }
    }

    /**
     * Same as ensureLoggedIn, but passes the hint to the login screen.
     */
    public void ensureLoggedInWithHint(Context context, String hint, LoginCallback callback) {
        if (LoginManager.getInstance().isLoggedIn()) {
            if(callback != null) {
                callback.onLoginSuccess();
            }
            return;
        }
        if(context != null) {
            pendingCallback = callback;
            LoginActivity.start(context, hint);
        }
    }

    @Override
    public void onEvent(Event event) {
        if (!"login_manager".equals(event.source.name)) {
            return;
        }
        switch (event.what) {
            case 1:
                if (pendingCallback != null) {
                    pendingCallback.onLoginSuccess();
                    // Cleared after each notification, so one login result reaches the callback
                    // once.
                    pendingCallback = null;
                }
                break;
            case 2:
                if (pendingCallback != null) {
                    pendingCallback.onLoginCancel();
                    pendingCallback = null;
                }
                break;
        }
    }

    public interface LoginCallback {
		void onLoginSuccess();
        void onLoginCancel();
	}

    /**
     * Empty defaults let callers override only the case they need; notifyLoggedIn forwards to
     * onLoginSuccess.
     */
    public static abstract class LoginCallbackAdapter implements LoginCallback {

        @Override
        public void onLoginSuccess() { }

        @Override
        public void onLoginCancel() { }

        public void notifyLoggedIn() {
            onLoginSuccess();
        }
    }
}
