package com.tencent.component.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the app's own package.
 */
public class PackageUtils {

	/** The versionCode of this app, 0 when the package manager does not know it. */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
