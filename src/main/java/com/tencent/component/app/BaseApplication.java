/*
 * Tinker application shell that defers to the named delegate class. It sends startActivity through
 * the current activity when there is one, so the launch stays in that activity's task.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;

import java.lang.reflect.Method;

public class BaseApplication extends TinkerApplication {

	public static final String TAG = "BaseApplication";
	private static final String METHOD_GET_INSTANCE = "getInstance";
	private static final String CLASS_NAME_APP_ACTIVITY_MANAGER = "com.tencent.component.app.AppActivityManager";
	private IActivityManager appManager;

	public BaseApplication(String delegateApplicationClassName) {
		super(7, delegateApplicationClassName);
	}

	/**
	 * Looks up AppActivityManager by reflection. On failure the exception is logged and the field
	 * stays null, so the lookup is retried on the next call.
	 */
	private IActivityManager getAppManager() {
		if (appManager == null) {
			try {
				Class<?> appLifecycleDispatcher = Class.forName(CLASS_NAME_APP_ACTIVITY_MANAGER);
				Method method = appLifecycleDispatcher.getDeclaredMethod(METHOD_GET_INSTANCE, Context.class);
				appManager = (IActivityManager) method.invoke(null, this);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}

		return appManager;
	}

	@Override
	public void startActivity(Intent intent) {

		IActivityManager appManager = getAppManager();
		Activity activity = null;
		if (appManager != null) {
			activity = appManager.getCurrentActivity();
		}

		if (activity != null) {
			activity.startActivity(intent);
		} else {
			// With no current activity the launch comes from the application context, which
			// Android only allows with FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivity(intent);
		}
	}
}
