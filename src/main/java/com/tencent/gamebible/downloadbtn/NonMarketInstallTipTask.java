/*
 * A Runnable that ApkInstaller posts to the UI thread to show a short toast from a string resource
 * when unknown-source installs are off.
 */
package com.tencent.gamebible.downloadbtn;

import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;

final class NonMarketInstallTipTask implements Runnable {
	@Override
	public void run() {
		Toast.makeText(ComponentContext.getContext(), ComponentContext.getContext().getString(R.string.j0), Toast.LENGTH_SHORT).show();
	}
}
