package com.tencent.gamebible.home;

import com.tencent.gamebible.login.LoginActivity;

class SplashExitTask implements Runnable {

    final SplashActivity activity;

    SplashExitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // Open source 1: after login the user goes on to the guide or the home page.
        LoginActivity.start(activity, activity.getPageName(), 1);
        activity.finish();
    }
}
