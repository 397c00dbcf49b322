/*
 * Forwards packets parsed by the receive buffer to the session's RequestManager, resetting the
 * read-timeout count on every packet so that only timeouts in a row force a reconnect; a packet
 * timeout becomes OnDataTimeout with code 530.
 */
package com.tencent.wns.session;

class SessionDataCallback
        implements DataCallback {
    final SessionAttempt session;

    SessionDataCallback(SessionAttempt s) {
        session = s;
    }

    @Override
    public boolean onPacket(byte[] data) {
        session.mReadTimeoutCount = 0;
        return session.requestManager.onReceive(data);
    }

    @Override
    public boolean onTlvPacket(boolean force, boolean onlyTlv,
                     int packSeq, byte[] tags) {
        session.mReadTimeoutCount = 0;
        return session.requestManager.onTlvRecv(force, onlyTlv, packSeq, tags);
    }

    @Override
    public boolean onPacketTimeout(int seq) {
        return session.OnDataTimeout(seq, 530);
    }
}
