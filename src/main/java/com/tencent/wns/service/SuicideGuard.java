/*
 * Decides when the service process may end itself. A repeating clock runs SuicideCheckListener,
 * which calls shouldExit. shouldExit requires the guard to be enabled, the idle time to exceed
 * maxIdleMillis (12 hours unless changed) and WnsGlobal.canExit to agree.
 */
package com.tencent.wns.service;

import com.tencent.base.os.clock.ClockListener;
import com.tencent.base.os.clock.RepeatingClock;

import unnamed.LogDispatcher;

public class SuicideGuard {

    private static boolean enabled = true;

    private static RepeatingClock clock = null;
    private static ClockListener checkListener = new SuicideCheckListener();

    private static long maxIdleMillis = 12 * 60 * 60 * 1000L; // 12hour

    public static final void setEnabled(boolean enable) {
        enabled = enable;
        if (clock != null) {
            RepeatingClock.cancel(clock);
        }
        if (enabled) {
            // Any earlier clock was cancelled just above, so repeated calls keep a single check
            // running. Both timing arguments are 30000 ms.
            clock = RepeatingClock.start(30000L, 30000L, checkListener);
            LogDispatcher.verbose("WnsBinder", "Suicide Clock Enabled :) ");
        }
    }

    public static final void setMaxIdleMillis(long millis) {
        maxIdleMillis = millis;
    }

    public static boolean shouldExit() {
        return enabled && (WnsGlobal.getIdleMillis() > maxIdleMillis)
                && WnsGlobal.canExit();
    }

}
