/*
 * Computes download progress once and shows it in both places NotificationUpdater uses: the
 * notification bar as a whole percent, and the dialog as a fraction.
 */
package com.tencent.gamebible.update;

import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

class NotificationProgressTask implements Runnable {

	final NotificationDownloadListener listener;
	final GameDownLoadInfo info;

	NotificationProgressTask(NotificationDownloadListener listener, GameDownLoadInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		// The clamp to 1 prevents division by zero when the total size is unknown (0).
		long totalSize = Math.max(1, info.mTotalSize);
		float percent = (info.mDownloadSize / (totalSize * 1.0f));
		// The cast truncates: 0.257 becomes 25.
		listener.owner.updateProgress((int) (percent * 100));
		listener.owner.dialog.setProgress(percent);
	}
}
