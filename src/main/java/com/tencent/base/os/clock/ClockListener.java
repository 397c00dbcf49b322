package com.tencent.base.os.clock;

public interface ClockListener {

    /**
     * Returns false to stop the clock.
     */
    boolean onClock(Clock clock);
}
