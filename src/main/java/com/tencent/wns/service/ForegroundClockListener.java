/*
 * Forwards every foreground clock tick to ClockDispatcher under the key FOREGROUND and always
 * returns true.
 */
package com.tencent.wns.service;

import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.ClockListener;

final class ForegroundClockListener implements ClockListener {

    @Override
    public boolean onClock(Clock clock) {
        ClockDispatcher.dispatch("FOREGROUND");
        return true;
    }

}
