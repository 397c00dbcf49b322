/*
 * Updates DownloadManager when the system reports package changes. An install or add sets the
 * matching record to STATE_INSTALLED, a removal calls markPending, and anything thrown is logged
 * so that onReceive never throws.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ConditionalLog;

/**
 * 应用安装和卸载广播接收器
 */
public class PackageBroadcastReciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ConditionalLog.info("jdoe", "onReceive" + intent);

			String action = intent.getAction();
			if (Intent.ACTION_PACKAGE_INSTALL.equals(action)
					|| Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				// The data URI has the form package:<name>, so its scheme-specific part is the
				// package name.
				String pkgName = intent.getData().getSchemeSpecificPart();
				ConditionalLog.info("jdoe", "onReceive:installApp" + "   " + "PKGNAME:" + pkgName);
				DownloadManager.getInstance()
						.setStateByPackage(pkgName,
								GameDownLoadInfo.STATE_INSTALLED);
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				String pkgName = intent.getData().getSchemeSpecificPart();
				ConditionalLog.info("jdoe", "onReceive:unInstallApp" + "   " + "PKGNAME:" + pkgName);
				DownloadManager.getInstance().markPending(pkgName);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
