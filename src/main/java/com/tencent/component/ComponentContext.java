package com.tencent.component;

import android.content.Context;

/**
 * The application context of the process, set once at start (BaseApplicationDelegate.onCreate).
 */
public class ComponentContext {

	private static volatile Context sContext;

	public static void setContext(Context context) {
		sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Context getContext() {
		return sContext;
	}

	public static String getPackageName() {
		return sContext.getPackageName();
	}
}
