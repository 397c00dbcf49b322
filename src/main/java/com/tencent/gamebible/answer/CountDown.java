/*
 * One-second countdown. start schedules CountDownTick, which reschedules itself each second and
 * reports the remaining seconds to onTick and the listener. pause and reset cancel the pending
 * tick; only reset restores the full time.
 */
package com.tencent.gamebible.answer;

import android.os.Handler;

public class CountDown {
    public interface CountDownListener {
        void onCountDownTick(CountDown keeper, int sec, int totalSecs);
    }

    /**
     * A no-argument Handler binds to the creating thread's looper, so a CountDown must be built on
     * a thread that has one, normally the main thread.
     */
    Handler handler = new Handler();
    Runnable tickRunnable = new CountDownTick(this);
    boolean running;
    int totalSeconds;
    int remaining;
    private CountDownListener listener;

    public CountDown(int seconds, CountDownListener countDownListener) {
        this.totalSeconds = seconds;
        this.remaining = seconds;
        listener = countDownListener;
    }

    protected void onTick(int sec, int totalSecs) {

        // At zero, the tick that CountDownTick has already posted is removed, which stops the
        // count.
        if (sec <= 0) {
            handler.removeCallbacks(tickRunnable);
        }
        if (listener != null) {
            listener.onCountDownTick(this, sec, totalSecs);
        }

    }

    public void pause() {
        handler.removeCallbacks(tickRunnable);
        running = false;
    }

    /**
     * Removing first keeps at most one tick pending, so repeated start calls do not speed up the
     * count.
     */
    public void start() {
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 1000);
        running = true;
    }

    /**
     * Restores the full time but does not restart the count; start must be called afterwards.
     */
    public void reset() {
        running = false;
        handler.removeCallbacks(tickRunnable);
        remaining = totalSeconds;
    }
}
