/*
 * A Runnable that ApkInstaller posts to the UI thread to show a short toast from a string
 * resource.
 */
package com.tencent.gamebible.downloadbtn;

import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;

// APK要求的Android系统版本高于当前系统时的提示
final class VersionTooHighTipTask implements Runnable {
	@Override
	public void run() {
		Toast.makeText(ComponentContext.getContext(), ComponentContext.getContext().getString(R.string.iz), Toast.LENGTH_SHORT).show();
	}
}
