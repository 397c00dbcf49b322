package com.tencent.gamebible.home;

import android.text.TextUtils;

/**
 * Leaves the splash for the home screen; with a schema URL (the splash operation was clicked) the
 * home screen jumps on to it.
 */
class SplashNavigateTask implements Runnable {

	final SplashActivity activity;
	final String schemaUrl;

	SplashNavigateTask(SplashActivity activity, String schemaUrl) {
		this.activity = activity;
		this.schemaUrl = schemaUrl;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		HomeActivity.startFromScheme(activity, TextUtils.isEmpty(schemaUrl) ? 0 : 1, schemaUrl);
		activity.finish();
	}
}
