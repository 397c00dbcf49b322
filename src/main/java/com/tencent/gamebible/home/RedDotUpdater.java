package com.tencent.gamebible.home;

import android.view.View;

class RedDotUpdater implements Runnable {

    final HomeActivity activity;
    final boolean visible;

    RedDotUpdater(HomeActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Runs on a pool thread; the message tab's dot is changed on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
