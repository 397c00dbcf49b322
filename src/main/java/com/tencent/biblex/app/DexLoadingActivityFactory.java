/*
 * Instrumentation hook, installed by the patch startup task, that swaps every requested activity
 * for LoadDexActivity while the dex is not loaded, and stashes the original target inside the
 * launching intent.
 */
package com.tencent.biblex.app;

import android.app.Activity;
import android.content.Intent;

import com.tencent.component.utils.InstrumentationHook;

public class DexLoadingActivityFactory extends InstrumentationHook.BaseInstrumentation {
	@Override
	public Activity newActivity(ClassLoader cl, String className, Intent intent)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {
		// 没有加载DEX，所有Activity都跳转到LoadDexActivity
		if (!DexLoader.isDexLoaded()) {
			// LoadDexActivity itself passes through unchanged, so its own saved extras are not
			// overwritten.
			if (!className.equals(LoadDexActivity.class.getName())) {
				className = LoadDexActivity.class.getName();
				LoadDexActivity.saveOriginalIntent(intent);
			}
		}
		return super.newActivity(cl, className, intent);
	}
}
