package com.tencent.wns.service;

import com.tencent.wns.timer.TimerManager;

/**
 * Hands the ticks of the service's clocks to the timer listener as timer events.
 */
public class ClockDispatcher {
    private static volatile TimerManager.Listener listener;

    static void setListener(TimerManager.Listener timerListener) {
        listener = timerListener;
    }

    public static void dispatch(String clockName) {
        TimerManager.Listener current = listener;
        if (current != null) {
            current.onTimer(clockName, true, false);
        }
    }
}
