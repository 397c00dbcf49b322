/*
 * Keeps one process-wide record of the latest login: recordLogin stores the login type, marks the
 * state as logged in and stamps the current wall-clock time.
 */
package com.tencent.gamebible.login;

public class LoginState {

    private static volatile LoginState INSTANCE = new LoginState();

    private long timestamp;
    private int loginType;
    private boolean loggedIn;

    private LoginState() {
    }

    public static LoginState getInstance() {
        return INSTANCE;
    }

    private void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    public void recordLogin(int loginType) {
        this.loginType = loginType;
        this.loggedIn = true;
        updateTimestamp();
    }
}
