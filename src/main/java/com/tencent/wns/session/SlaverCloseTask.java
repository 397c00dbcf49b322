/*
 * Does the same steps as PowerSavingCloseTask without the log line: in state 4 the manager drops
 * to state 3, the slaver session goes to idleSessions and the reference is cleared.
 */
package com.tencent.wns.session;

class SlaverCloseTask implements Runnable {

    final SessionManager session;

    SlaverCloseTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        if (session.state == 4) {
            session.changeState(3);
            session.idleSessions.add(session.slaverSession);
            session.slaverSession = null;
        }
    }

}
