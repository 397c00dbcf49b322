/*
 * Runs a reconnect that was marked pending, doing nothing unless pendingReconnect is set and the
 * state is neither 1 nor 2.
 */
package com.tencent.wns.session;

class SessionRetryTask implements Runnable {

    final SessionManager session;

    SessionRetryTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        if (!session.pendingReconnect || session.state == 2
                || session.state == 1) {
            return;
        }
        // The flag is cleared before connecting, so a second queued task returns early, and the
        // selector is rebuilt for the current network type.
        session.pendingReconnect = false;
        session.serverSelector = session.createServerSelector(session.networkType);
        session.connect();
    }
}
