package com.tencent.gamebible.home;

import android.os.Handler;
import android.os.Looper;

/**
 * The first resume of a logged-in user: the listeners are collected once the home screen has
 * settled, 1000 ms after the last schedule.
 */
class HomeDelayedTask implements Runnable {

    private HomeActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    HomeDelayedTask(HomeActivity activity) {
        this.activity = activity;
    }

    void scheduleTimeout() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000);
    }

    void detach() {
        handler.removeCallbacks(this);
        activity = null;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.collectListeners();
        }
    }
}
