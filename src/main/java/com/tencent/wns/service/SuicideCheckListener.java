package com.tencent.wns.service;

import android.os.Process;

import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.ClockListener;

final class SuicideCheckListener implements ClockListener {

    @Override
    public boolean onClock(Clock clock) {
        if (SuicideGuard.shouldExit()) {
            // exits the process itself when the event cannot be delivered
            if (!WnsNotifier.sendEvent(4, Process.myPid())) {
                System.exit(0);
            }
        }
        return true;
    }

}
