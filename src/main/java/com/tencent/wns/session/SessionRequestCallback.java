/*
 * Lets the session's RequestManager call back into SessionAttempt. Requests are resent through
 * handleRequest, timeouts become socket errors, and send-done checks return false once the
 * connection is closed.
 */
package com.tencent.wns.session;

import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.data.protocol.RequestCallback;

class SessionRequestCallback
        implements RequestCallback {
    final SessionAttempt session;

    SessionRequestCallback(SessionAttempt s) {
        session = s;
    }

    @Override
    public boolean isSendDone(int nSeq) {
        return session.connection != null ? session.connection
                .isSendDone(nSeq) : false;
    }

    @Override
    public boolean handleRequest(Request req) {
        return session.handleRequest(req);
    }

    @Override
    public int getSessionNo() {
        return session.sessionNo;
    }

    @Override
    public void onTimeout(int reason) {
        session.OnSocketError(reason);
    }
}
