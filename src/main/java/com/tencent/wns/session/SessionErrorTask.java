/*
 * Runnable that, when run, hands the error code captured at construction to the SessionManager's
 * handleError.
 */
package com.tencent.wns.session;

class SessionErrorTask implements Runnable {

    final SessionManager session;
    final int errorCode;

    SessionErrorTask(SessionManager manager, int code) {
        session = manager;
        errorCode = code;
    }

    @Override
    public void run() {
        session.handleError(errorCode);
    }

}
