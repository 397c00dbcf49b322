/*
 * Runnable wrapper that calls connect on the given SessionManager when run.
 */
package com.tencent.wns.session;

class SessionConnectTask implements Runnable {

    final SessionManager session;

    SessionConnectTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        session.connect();
    }

}
