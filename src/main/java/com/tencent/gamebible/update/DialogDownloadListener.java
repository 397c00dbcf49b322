/*
 * Receives download events for DialogUpdater's download and moves dialog updates onto the UI
 * thread. Progress refreshes the dialog's percentage. Finishing unbinds the listener and schedules
 * install-and-exit. Failing unbinds it and restores the dialog's buttons.
 */
package com.tencent.gamebible.update;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.downloadbtn.DownloadStateListener;
import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

class DialogDownloadListener implements DownloadStateListener {

	final DialogUpdater owner;

	DialogDownloadListener(DialogUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onCreated(GameDownLoadInfo downLoadInfo) {
	}

	@Override
	public void onStarted(GameDownLoadInfo downLoadInfo) {
	}

	@Override
	public void onFailed(GameDownLoadInfo downLoadInfo) {
		// Unbinds under the info's mDownUrl. DialogUpdater bound this listener under
		// result.downUrl.
		DownloadTasks.unbindListener(this, downLoadInfo.mDownUrl);
		owner.dialog.setForceMode(owner.dialog.forceUpdate); // its buttons come back: the update can be tried again
	}

	@Override
	public void onFinished(GameDownLoadInfo downLoadInfo) {
		DownloadTasks.unbindListener(this, downLoadInfo.mDownUrl);
		// The dialog's views are touched only inside tasks posted to the UI thread.
		ThreadPool.runOnUiThread(new DialogCompleteTask(this, downLoadInfo));
	}

	@Override
	public void onProgress(GameDownLoadInfo downLoadInfo) {
		ThreadPool.runOnUiThread(new DialogProgressTask(this, downLoadInfo));
	}
}
