/*
 * UI-thread step after dex loading. It finishes startup initialisation, then rebuilds the intent
 * that DexLoadingActivityFactory redirected from the extras saved by
 * LoadDexActivity.saveOriginalIntent and starts it. When no target class was saved, it starts
 * SplashActivity instead, and in both cases it schedules the loading screen's delayed shutdown.
 */
package com.tencent.biblex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.home.SplashActivity;

import unnamed.LogDispatcher;

class NextActivityLauncher implements Runnable {
	final LoadDexActivityRunnable activityRunnable;

	NextActivityLauncher(LoadDexActivityRunnable runnable) {
		this.activityRunnable = runnable;
	}

	@Override
	public void run() {
		// The dex is loaded by now, so this starts the second startup task if it was skipped
		// earlier; the patch task is not started twice.
		StartupManager.getInstance().init(ComponentContext.getContext());
		try {
			Intent src = activityRunnable.activity.getIntent();
			String targetClassName = src
					.getStringExtra("__original_intent_class__");
			LogDispatcher.info("MultiDex.LoadDexActivity", "targetClassName:"
					+ targetClassName);
			if (!TextUtils.isEmpty(targetClassName)) {
				Intent dst = new Intent();
				dst.setClassName(
						activityRunnable.activity.getPackageName(),
						targetClassName);

				Bundle extras = src.getParcelableExtra("__original_intent_extras__");
				if (extras != null) {
					dst.putExtras(extras);
				}
				dst.setAction(src.getStringExtra("__original_intent_action__"));
				// A missing flag extra yields 0, meaning no launch flags are set.
				dst.setFlags(src.getIntExtra("__original_intent_flag__", 0));

				LogDispatcher.info("MultiDex.LoadDexActivity",
						"start next activity");
				activityRunnable.activity.startActivity(dst);

				activityRunnable.activity.finishWithDelay();
				LogDispatcher.info("MultiDex.LoadDexActivity",
						"finish start next activity");
			} else {

				LogDispatcher.info("MultiDex.LoadDexActivity",
						"start splash activity");
				Intent intent = new Intent(activityRunnable.activity,
						SplashActivity.class);
				activityRunnable.activity.startActivity(intent);
				activityRunnable.activity.finishWithDelay();
			}
		} catch (Throwable e) {
			// Any failure while reading extras or starting the activity just closes the loading
			// screen, without the delayed process kill.
			activityRunnable.activity.finish();
			LogDispatcher.debugWithThrowable("MultiDex.LoadDexActivity",
					"getXXExtra", e);
		}
	}
}
