/*
 * Response callback that only reports failures. On error it passes the flow value to the session
 * listener's onSessionError when a listener is set, dropping retCode and errMsg. Success and
 * received data are ignored.
 */
package com.tencent.wns.session;

import com.tencent.wns.data.protocol.ResponseCallback;

class SessionFailureCallback implements ResponseCallback {

    final SessionManager session;

    SessionFailureCallback(SessionManager manager) {
        session = manager;
    }

    @Override
    public void onSuccess(long retCode, int flow, Object request, boolean completed) {}

    @Override
    public void onError(long retCode, int flow, String errMsg) {
        if (session.sessionListener != null) {
            session.sessionListener.onSessionError(flow);
        }
    }

    @Override
    public void onDataReceived(long retcode, boolean completed, byte[] data) {}

}
