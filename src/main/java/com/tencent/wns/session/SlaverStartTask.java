/*
 * Starts a slaver session against the current server profile, falling back to a full connect when
 * no profile is known.
 */
package com.tencent.wns.session;

class SlaverStartTask implements Runnable {

    final SessionManager session;

    SlaverStartTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        if (session.serverProfile == null) {
            session.connect();
            return;
        }
        // State 5 is set before the session starts; an existing slaver session is disconnected and
        // reused rather than replaced.
        session.changeState(5);
        if (session.slaverSession != null) {
            session.slaverSession.disconnect();
        } else {
            session.slaverSession = new SessionAttempt();
        }
        session.slaverSession.start(session.uin, session.serverProfile.getServerProfile(), false);
        session.startSession();
        // Passes 10000 and flag byte 5 to setSlaverTimerIfNeeded for the same uin and profile.
        session.setSlaverTimerIfNeeded(
                session.uin, session.serverProfile, 10000, false, (byte) 5);
    }

}
