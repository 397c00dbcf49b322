/*
 * Uploads a photo file through UploadAgent under command 221 and describes it with a JCE body
 * taken from the owning PhotoUploadTask. When the server replies, parseResponse decodes it into an
 * error code and keeps the picture id and URL. onSuccess then reports either success with them or
 * the code as an error. Transport errors and progress pass straight to the listener.
 */
package com.tencent.gamebible.upload.photo;

import android.text.TextUtils;

import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBible.THttpUploadPictureReq;
import com.tencent.gamebible.jce.GameBible.TUploadPictureRsp;
import com.tencent.gamebible.login.LoginManager;

import unnamed.UploadAgent;

/**
 * 上传图片 http请求
 * 
 */
public class PhotoUploadRequest extends UploadAgent {

	/**
	 * 上传图片接口
	 * 
	 */
	public interface PhotoUploadListener {
		public void onSuccess(String picId, String picUrl);

		public void onError(int errorCode, String errorMessage);

		public void onProgress(long sent, long total);
	}

	private PhotoUploadListener listener;
	private PhotoUploadTask task;
	/**
	 * Set only by parseResponse and read right after it in onSuccess.
	 */
	private String picId;
	private String picUrl;

	public PhotoUploadRequest(PhotoUploadTask task, UploadFileInfo file) {
		super(file);
		this.task = task;
	}

	public void setListener(PhotoUploadListener listener) {
		this.listener = listener;
	}

	private static final int UPLAOD_PICTURE_COMMAND = 221;

	/**
	 * Returns 0 only when the server result is 0 and both id and URL are non-empty. E.g. result 0
	 * with an empty URL gives -1006, an undecodable reply gives -1005, and otherwise the server's
	 * own result is returned.
	 */
	private int parseResponse(byte[] body) {
		TUploadPictureRsp rsp = JceUtils.decode(TUploadPictureRsp.class,
				body);
		int result = 0;
		if (rsp != null && rsp.result == 0) { // server return success
			logMessage(String.format(
					"taskId =%s serverPhotoId = %s imgUrl = %s", task
							.getTaskId(), rsp.pic_id, rsp.pic_url));
			this.picId = rsp.pic_id;
			this.picUrl = rsp.pic_url;
			result = (TextUtils.isEmpty(picId) || TextUtils.isEmpty(picUrl)) ? -1006
					: 0;
		} else if (rsp != null) { // server return error
			logMessage("upload failed [errorCode:" + rsp.result + "]");
			result = rsp.result;
		} else {// response parse error
			result = -1005;
		}
		return result;
	}

	@Override
	protected void onSuccess(byte[] body) {
		int errorCode = parseResponse(body);
		// Read once so the null check and the call use the same listener.
		PhotoUploadListener listener = this.listener;
		if (listener != null) {
			if (errorCode == 0) {
				listener.onSuccess(picId, picUrl);
			} else {
				listener.onError(errorCode, "");
			}
		}
	}

	@Override
	protected void onError(int errorCode, String errorMessage) {
		PhotoUploadListener cb = this.listener;
		if (cb != null) {
			cb.onError(errorCode, errorMessage);
		}
	}

	@Override
	protected int getCommand() {
		return UPLAOD_PICTURE_COMMAND;
	}

	@Override
	protected void onProgress(long sent, long total) {
		PhotoUploadListener listener = this.listener;
		if (listener != null) {
			listener.onProgress(sent, total);
		}
	}

	@Override
	protected byte[] getBody() {
		THttpUploadPictureReq req = new THttpUploadPictureReq();
		req.plat_type = 5;
		// clearListeners returns the task's current upload file, so the md5 is that of the
		// compressed file when compression replaced the original.
		req.pic_md5 = task.clearListeners().md5;
		// Width and height stay 0 unless compression stored a new file.
		req.pic_width = task.getPicWidth();
		req.pic_height = task.getPicHeight();
		// generateId returns the task's business type.
		req.bussiness_type = task.generateId();
		req.user_id = LoginManager.getInstance().getCurrentUserId();

		return JceUtils.encode(req);
	}
}
