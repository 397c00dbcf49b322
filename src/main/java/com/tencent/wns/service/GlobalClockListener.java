/*
 * Calls WnsGlobal.tick() on every clock tick and always returns true from onClock.
 */
package com.tencent.wns.service;

import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.ClockListener;

final class GlobalClockListener implements ClockListener {

    @Override
    public boolean onClock(Clock clock) {
        WnsGlobal.tick();
        return true;
    }

}
