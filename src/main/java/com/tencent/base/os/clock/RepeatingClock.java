/*
 * Runs a listener at a fixed rate on one shared scheduler thread, first after delay and then every
 * period, in milliseconds. A tick stops the clock when the listener returns false, and cancel
 * stops it from outside.
 */
package com.tencent.base.os.clock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A clock that ticks first after delay, then every period, until cancelled or its listener returns
 * false.
 */
public class RepeatingClock extends Clock {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private volatile ScheduledFuture<?> future;

    private volatile boolean cancelled;

    private RepeatingClock(ClockListener listener) {
        super(listener);
    }

    public static RepeatingClock start(long delay, long period, ClockListener listener) {
        final RepeatingClock clock = new RepeatingClock(listener);
        clock.future = timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!clock.listener.onClock(clock)) {
                    cancel(clock);
                }
            }
        }, delay, period, TimeUnit.MILLISECONDS);
        // The first tick may run and return false before future is assigned, in which case cancel
        // only sets the flag. This check cancels the task once future exists.
        if (clock.cancelled) {
            clock.future.cancel(false);
        }
        return clock;
    }

    public static void cancel(RepeatingClock clock) {
        if (clock != null) {
            clock.cancelled = true;
        }
        if (clock != null && clock.future != null) {
            clock.future.cancel(false);
        }
    }
}
