package com.tencent.gamebible.home;

import com.tencent.gamebible.channel.pk.splash.SplashOpertion;

import unnamed.Callback;

class SplashCacheListener implements Callback<SplashOpertion> {

    final SplashActivity activity;

    SplashCacheListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(SplashOpertion data) {
        if (!activity.isFinishing()) {
            activity.showSplashOperation(data);
        }
    }

    @Override
    public void onComplete() {
        // No cached splash to show: go straight to home.
        activity.jumpToChannelDelayed(0, null);
    }
}
