/*
 * Runs on the UI thread once a forced-update download has finished. It starts the APK install and
 * dismisses the dialog. One second later it exits the app through DelayedDismissTask, which leaves
 * the installer time to come up before the app's activities are finished and killed.
 */
package com.tencent.gamebible.update;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

class DialogCompleteTask implements Runnable {

	final DialogDownloadListener listener;
	final GameDownLoadInfo info;

	DialogCompleteTask(DialogDownloadListener listener, GameDownLoadInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		DownloadTasks.installDownloadedApk(info);
		listener.owner.dialog.dismiss();
		// Delayed 1000 ms so the install started above is not cut off by the immediate exit.
		ThreadPool.runOnUiThread(new DelayedDismissTask(this), 1000L);
	}
}
