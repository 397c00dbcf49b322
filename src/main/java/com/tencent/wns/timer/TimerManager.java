package com.tencent.wns.timer;

/**
 * Timers of the WNS service, named by the clock that fires them.
 */
public class TimerManager {

    public interface Listener {

        void onTimer(String event, boolean canRun, boolean wifiOnly);
    }
}
