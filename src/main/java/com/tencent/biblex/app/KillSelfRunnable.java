/*
 * Delayed UI-thread task that finishes the loading activity and then calls AppActivityManager's
 * killSelf for the app.
 */
package com.tencent.biblex.app;

import com.tencent.component.app.AppActivityManager;

class KillSelfRunnable implements Runnable	 {
	final LoadDexActivity activity;

	KillSelfRunnable(LoadDexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		AppActivityManager.getInstance(activity).killSelf();
	}
}
