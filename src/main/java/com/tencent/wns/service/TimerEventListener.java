/*
 * Handles TimerManager events: it logs each one, ignores wifi-only events when the device is not
 * on WiFi, and otherwise broadcasts the event name with its canRun flag when
 * WnsGlobal.shouldDeliverTimer allows it.
 */
package com.tencent.wns.service;

import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.wns.timer.TimerManager;

import unnamed.LogDispatcher;

final class TimerEventListener implements TimerManager.Listener {

    @Override
    public void onTimer(String event, boolean canRun, boolean wifiOnly) {
        LogDispatcher.info("WnsBinder", "trigger timer " + event + ",wifiOnly="
                + wifiOnly);
        // 只要支持检查网络的波段都要仅在WiFi下才执行
        if (wifiOnly) {
            if (!NetworkInfo2.isWifi()) {
                return;
            }
        }

        if (WnsGlobal.shouldDeliverTimer()) {
            WnsNotifier.sendPushData(event, canRun);
        }
    }

}
