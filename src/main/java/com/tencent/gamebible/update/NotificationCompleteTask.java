/*
 * Runs on the UI thread once a prompted (notification) download finishes. It dismisses the dialog
 * and then starts the APK install. Unlike the forced path, it does not exit the app.
 */
package com.tencent.gamebible.update;

import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

class NotificationCompleteTask implements Runnable {

	final NotificationDownloadListener listener;
	final GameDownLoadInfo info;

	NotificationCompleteTask(NotificationDownloadListener listener, GameDownLoadInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		listener.owner.dialog.dismiss();
		DownloadTasks.installDownloadedApk(info);
	}
}
