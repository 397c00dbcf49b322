/*
 * Turns a download's byte counts into a fraction and shows it on the update dialog. It runs on the
 * UI thread.
 */
package com.tencent.gamebible.update;

import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

class DialogProgressTask implements Runnable {

	final DialogDownloadListener listener;
	final GameDownLoadInfo info;

	DialogProgressTask(DialogDownloadListener listener, GameDownLoadInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		// Clamping the total to at least 1 avoids dividing by zero. With a total of 0 and 3 bytes
		// done, the fraction is 3.0, which UpdateDialog.setProgress caps at 100%.
		long totalSize = Math.max(1, info.mTotalSize);
		// For example, 512 of 2048 bytes gives 0.25, shown as 25%.
		float percent = (info.mDownloadSize / (totalSize * 1.0f));
		listener.owner.dialog.setProgress(percent);
	}
}
