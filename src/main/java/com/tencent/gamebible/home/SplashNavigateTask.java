package com.tencent.gamebible.home;

import android.text.TextUtils;

class SplashNavigateTask implements Runnable {

    final SplashActivity activity;
    final String schemeUrl;

    SplashNavigateTask(SplashActivity activity, String schemeUrl) {
        this.activity = activity;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // With a URL, home opens and then jumps to it (source 1); with none, home only opens.
        HomeActivity.startFromScheme(activity, TextUtils.isEmpty(schemeUrl) ? 0 : 1, schemeUrl);
        activity.finish();
    }
}
