package com.tencent.base.os.clock;

/**
 * A clock that calls its listener every period.
 */
public class Clock {
    final ClockListener listener;

    Clock(ClockListener listener) {
        this.listener = listener;
    }
}
