package com.tencent.component.utils;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.LogDispatcher;

/**
 * Puts a BaseInstrumentation of the app in the place of the process's Instrumentation, so the app
 * can choose which activity class a launch creates.
 */
public class InstrumentationHook {

	private static final String TAG = "InstrumentationHook";

	/**
	 * Takes over the state of the Instrumentation it replaces; newActivity goes to that one.
	 */
	public static class BaseInstrumentation extends Instrumentation {
		private Instrumentation base;

		@Override
		public Activity newActivity(ClassLoader cl, String className, Intent intent)
				throws ClassNotFoundException, IllegalAccessException, InstantiationException {
			return base.newActivity(cl, className, intent);
		}

		@Override
		public void finish(int resultCode, Bundle results) {
			base.finish(resultCode, results);
		}
	}

	/** Installs a new instance of the class; a failure is logged and the process keeps its own. */
	public static void install(Class<? extends BaseInstrumentation> hookClass) {
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
			Field field = activityThread.getDeclaredField("mInstrumentation");
			field.setAccessible(true);
			Instrumentation base = (Instrumentation) field.get(thread);
			if (base == null || hookClass.isInstance(base)) {
				return;
			}
			BaseInstrumentation hook = hookClass.newInstance();
			for (Field f : Instrumentation.class.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					f.set(hook, f.get(base));
				}
			}
			hook.base = base;
			field.set(thread, hook);
		} catch (Exception e) {
			LogDispatcher.errorWithThrowable(TAG, "install failed", e);
		}
	}
}
