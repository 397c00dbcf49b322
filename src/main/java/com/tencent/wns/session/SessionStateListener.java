/*
 * Copies app runtime state changes into the SessionManager. The new state is stored first.
 * Entering PowerSaving starts the power-saving path, and reaching Foreground resets power saving
 * and resumes sessions.
 */
package com.tencent.wns.session;

import com.tencent.wns.service.WnsGlobal;

class SessionStateListener implements WnsGlobal.RuntimeStateListener {
    final SessionManager session;

    SessionStateListener(SessionManager manager) {
        session = manager;
    }

    @Override
    public void onRuntimeStateChanged(WnsGlobal.RuntimeState state, WnsGlobal.RuntimeState state2) {
        session.runtimeState = state2;
        if (session.runtimeState == WnsGlobal.RuntimeState.PowerSaving) {
            if(session.serverSelector != null) {
                // powerSaving follows the selector's own flag; with no selector the previous value
                // is kept.
                session.powerSaving = session.serverSelector.isPowerSaving();
            }
            session.enterPowerSaving();
        } else {

            // Any new state other than PowerSaving and Foreground only updates runtimeState.
            if(session.runtimeState == WnsGlobal.RuntimeState.Foreground) {
                session.powerSaving = false;
                if(state == WnsGlobal.RuntimeState.PowerSaving) {
                    // exitPowerSaving runs only on a direct change from PowerSaving to Foreground;
                    // other moves to Foreground just reset powerSaving, resume sessions and call
                    // clearTimer(0).
                    session.exitPowerSaving();
                }
                session.resumeSessions();
                // 待议，要不要在切换到bg的时候做清理
                session.clearTimer(0L);
            }

        }
    }

}
