/*
 * Clock callback that decides whether to start a Wi-Fi auth probe. It clears wifiAuthPending, then
 * returns false without probing if the config switch is 0, the state is not 0, 1 or 2, or the
 * network is neither Wi-Fi nor WLAN. Otherwise it hands a WifiAuthTask to the shared thread pool
 * and returns true.
 */
package com.tencent.wns.session;

import com.tencent.base.os.ThreadPool;
import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.ClockListener;
import com.tencent.wns.config.ConfigManager;

import unnamed.LogDispatcher;

import com.tencent.base.os.info.NetworkInfo2;

class WifiAuthTimerCallback implements ClockListener {

    final SessionManager session;

    WifiAuthTimerCallback(SessionManager manager) {
        session = manager;
    }

    @Override
    public boolean onClock(Clock clock) {
        // pending 要放前面
        boolean needNext = false;
        // Every tick resets the flag, even one that stops early; a running WifiAuthTask may set it
        // again.
        session.wifiAuthPending = false;
        // A missing WifiAuthDetectSwitch defaults to 1, so detection is on unless the config sets
        // 0; the long is cast to int before the comparison.
        long switch_Value = ConfigManager.getInstance().getLoginConfigHandler().getLong(
                "WifiAuthDetectSwitch", 1L);
        if ((int) switch_Value == 0) {
            LogDispatcher.info("SessionManager", "wifi auth detect switch is closed");
            return needNext;
        }
        if (session.state != 0 && session.state != 1
                && session.state != 2) {
            LogDispatcher.info("SessionManager", "wifi auth detect network connected, cancel timer");
            return needNext;
        }
        if (!NetworkInfo2.isWifi() && !NetworkInfo2.isWlan()) {
            LogDispatcher.info("SessionManager", "wifi auth detect not wifi ");
            return needNext;
        }
        Runnable task = new WifiAuthTask(this);
        // The probe does network I/O, so it runs on the executor and onClock returns at once.
        ThreadPool.getExecutor().execute(task);
        needNext = true;
        return needNext;
    }

}
