/*
 * Runnable that makes one blocking WnsUploader.upload call with the stored arguments, passing
 * batch id 0 so upload picks one and an empty attach info. It then reports the result to the
 * callback if one was given.
 */
package unnamed;

import java.io.File;

final class UploadTask implements Runnable {
	final long uin;
	final String url;
	final File file;
	final String title;
	final String feedback;
	final String category;
	final String backupUrl;
	final UploadCallback2 callback;

	UploadTask(long uin, String url, File file, String title, String feedback, String category, String backupUrl, UploadCallback2 callback) {
		this.uin = uin;
		this.url = url;
		this.file = file;
		this.title = title;
		this.feedback = feedback;
		this.category = category;
		this.backupUrl = backupUrl;
		this.callback = callback;
	}

	@Override
	public void run() {
		boolean noErr = WnsUploader.upload(uin, url, file, title, feedback, category, backupUrl, 0L, "");
		if (null != callback)
			callback.onComplete(noErr);
	}
}
