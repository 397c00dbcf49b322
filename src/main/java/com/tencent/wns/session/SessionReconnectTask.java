/*
 * Runnable that calls connect on the given SessionManager; its body is the same as
 * SessionConnectTask's.
 */
package com.tencent.wns.session;

class SessionReconnectTask implements Runnable {

    final SessionManager session;

    SessionReconnectTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        session.connect();
    }

}
