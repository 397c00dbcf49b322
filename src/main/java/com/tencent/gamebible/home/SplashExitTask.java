package com.tencent.gamebible.home;

import com.tencent.gamebible.login.LoginActivity;

/**
 * Logged out: leaves the splash for the login screen (open source 1, the start path).
 */
class SplashExitTask implements Runnable {

	final SplashActivity activity;

	SplashExitTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) return;
		LoginActivity.start(activity, null, 1);
		activity.finish();
	}
}
