package com.tencent.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: whether they are held, asking for them, and the app's settings page.
 */
public class PermissionUtils {

	private static final int REQUEST_CODE = 0x7e01;

	/** Work that needs some permissions. */
	public interface PermissionCallback {
		String[] getPermissions();

		void onGranted();
	}

	public static boolean hasPermission(Context context, String permission) {
		return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Runs the callback and returns true when its permissions are held; otherwise asks the user
	 * for the missing ones and returns false.
	 */
	public static boolean requestPermission(Activity activity, PermissionCallback callback) {
		if (request(activity, callback.getPermissions())) {
			callback.onGranted();
			return true;
		}
		return false;
	}

	/** As requestPermission, for writing to external storage. */
	public static boolean requestStoragePermission(Context context, Runnable task) {
		if (request(context, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE })) {
			task.run();
			return true;
		}
		return false;
	}

	public static void openPermissionSettings(Activity activity) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivity(intent);
	}

	private static boolean request(Context context, String[] permissions) {
		List<String> missing = new ArrayList<String>();
		for (String p : permissions) {
			if (!hasPermission(context, p)) {
				missing.add(p);
			}
		}
		if (missing.isEmpty()) {
			return true;
		}
		if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			((Activity) context).requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
		}
		return false;
	}
}
