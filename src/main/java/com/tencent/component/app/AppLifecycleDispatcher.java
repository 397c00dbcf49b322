/*
 * A process-wide ActivityDispatcher that, after the base handling, forwards destroyed, resumed and
 * user-leave-hint events to BaseApplicationDelegate so it can track foreground and background.
 * Every call here depends on the delegate having been constructed; otherwise its getInstance is
 * null and these calls throw.
 */
package com.tencent.component.app;

import android.app.Activity;

public class AppLifecycleDispatcher extends ActivityDispatcher {

	private static volatile AppLifecycleDispatcher instance;

	public static AppLifecycleDispatcher getInstance() {
		if (instance == null) {
			synchronized (AppLifecycleDispatcher.class) {
				if (instance == null) {
					instance = new AppLifecycleDispatcher();
				}
			}
		}
		return instance;
	}

	private AppLifecycleDispatcher() {
		super();
	}

	@Override
	void onActivityDestroyed(Activity activity) {
		super.onActivityDestroyed(activity);
		BaseApplicationDelegate.getInstance().dispatchActivityDestroyed(activity);
	}

	@Override
	void onActivityResumed(Activity activity) {
		super.onActivityResumed(activity);
		BaseApplicationDelegate.getInstance().dispatchActivityResumed(activity);
	}

	@Override
	void onActivityUserLeaveHint(Activity activity) {
		super.onActivityUserLeaveHint(activity);
		BaseApplicationDelegate.getInstance().dispatchActivityUserLeaveHint(activity);
	}

	public boolean isBackground2() {
		return BaseApplicationDelegate.getInstance().isBackground();
    }

	public void registerApplicationStateMonitor(ApplicationStateMonitor monitor) {
        BaseApplicationDelegate.getInstance().registerApplicationStateMonitor(monitor);
    }

	/**
	 * Receives the delegate's enter-foreground and enter-background notifications.
	 */
	public interface ApplicationStateMonitor {
		void onEnterForeground();
		void onEnterBackground();
	}
}
