/*
 * Closes the slaver session on entering power saving: only in state 4 does the manager move to
 * state 3, put the slaver session into idleSessions and clear the slaver reference.
 */
package com.tencent.wns.session;

import unnamed.LogDispatcher;

class PowerSavingCloseTask implements Runnable {

    final SessionManager session;

    PowerSavingCloseTask(SessionManager manager) {
        session = manager;
    }

    @Override
    public void run() {
        if (session.state == 4) {
            LogDispatcher.debug("SessionManager", "enterPowerSavingMode close SlaverSession");
            session.changeState(3);
            session.idleSessions.add(session.slaverSession);
            session.slaverSession = null;
        }
    }
}
