package com.tencent.gamebible.home;

import com.tencent.gamebible.channel.pk.splash.SplashOpertion;

import unnamed.Callback;

/**
 * Logged in: shows the cached splash operation, or goes on to the home screen after a second when
 * there is none. Either way the next splash is fetched for the next start.
 */
class SplashCacheListener implements Callback<SplashOpertion> {

	final SplashActivity activity;

	SplashCacheListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onData(SplashOpertion data) {
		activity.showSplashOperation(data);
		activity.splashManager.fetchSplash();
	}

	@Override
	public void onComplete() {
		activity.splashManager.fetchSplash();
		activity.jumpToChannelDelayed(1000, null);
	}
}
