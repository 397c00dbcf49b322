/*
 * Forwards log upload callbacks to the owning LogUploadTask and turns byte counts into a progress
 * fraction.
 */
package com.tencent.gamebible.upload.log;

class LogUploadCallback implements LogUploadRequest.Listener {
	
	final LogUploadTask task;
	
	LogUploadCallback(LogUploadTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess() {
		task.notifyResult((Void)null);
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		task.notifyError(errorCode, errorMessage);
	}

	@Override
	public void onProgress(long sent, long total) {
		// E.g. 512 of 2048 bytes gives 0.25, while a total of 0 yields NaN or Infinity.
		task.notifyProgress(sent / (total * 1.0f));
	}
}
