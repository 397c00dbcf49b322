/*
 * Starts a fast picture upload that sends only a file's md5 and size, and delivers the reply to
 * one listener through FastUploadCallback.
 */
package com.tencent.gamebible.upload.photo;

import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.gamebible.core.network.request.RequestListener;

import unnamed.LegacyLog;
import unnamed.NetworkManager;

/**
 * 极速上传帮助类
 * 
 */
public class FastUploadManager {

	public interface FastUploadListener {
		public void onSuccess(String pictureId, String pictureUrl);

		public void onError(int errorCode, String errorMessage);
	}

	private RequestListener protocolCallback = new FastUploadCallback(this);

	/**
	 * Package-private so FastUploadCallback can read it when the reply arrives.
	 */
	FastUploadListener listener;

	public void setListener(FastUploadListener listener) {
		this.listener = listener;
	}

	/**
	 * 开始图片极速上传
	 * 
	 * @param file
	 */
	public void startFastUpload(UploadFileInfo file) {
		FastUploadRequest req = new FastUploadRequest();
		// The file's md5 and fileSize must be computed before this call.
		req.picMd5 = file.md5;
		// Narrowed to int, so a size above Integer.MAX_VALUE would wrap.
		req.picSize = (int) file.fileSize;
		req.setListener(protocolCallback);
		LegacyLog.info("Uploader.FastUpload", String.format(
				"try fast upload [file:%s , md5:%s ,fileSize:%d]",
				file.filePath, file.md5, file.fileSize));
		NetworkManager.getInstance().sendRequest(req);
	}

}
