/*
 * Receives the outcome of a FastUploadRequest and passes it to the FastUploadManager's listener.
 * The listener is read at callback time, so one set after sending still gets the reply. A reply
 * with result 0 yields the picture id and URL, while any other result or a protocol failure
 * becomes onError. With no listener set, the response is dropped and nothing is logged.
 */
package com.tencent.gamebible.upload.photo;

import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBible.TUploadPictureRsp;

import unnamed.LegacyLog;

class FastUploadCallback implements RequestListener {
	
	final FastUploadManager manager;
	
	FastUploadCallback(FastUploadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess(int cmdId, Request request,
			ProtocolResponse response) {
		// The data is cast to TUploadPictureRsp, the body class that FastUploadRequest declares.
		TUploadPictureRsp rsp = (TUploadPictureRsp) response.getData();
		FastUploadManager.FastUploadListener listener = manager.listener;
		if (listener != null) {
			// The request is cast to FastUploadRequest to log its md5 and size.
			FastUploadRequest req = (FastUploadRequest) request;
			// 服务器返回的错误信息
			if (rsp.result == 0) {
				listener.onSuccess(rsp.pic_id, rsp.pic_url);
				LegacyLog.info("Uploader.FastUpload", String.format(
						"fast upload success [md5:%s ,fileSize:%d , picId:%s , picUrl:%s]",
						req.picMd5, req.picSize, rsp.pic_id, rsp.pic_url));
			} else {
				listener.onError(rsp.result, rsp.error_msg);
				LegacyLog.info("Uploader.FastUpload", String.format(
						"fast upload fail [md5:%s ,fileSize:%d ,result:%d ]",
						req.picMd5, req.picSize, rsp.result));
			}

		}

	}

	@Override
	public void onFailure(int cmdId, Request request,
			ProtocolResponse response) {
		FastUploadManager.FastUploadListener listener = manager.listener;
		if (listener != null) {
			FastUploadRequest req = (FastUploadRequest) request;
			// The protocol response's code and message are passed on as the error.
			listener.onError(response.getCode(), response.getMessage());
			LegacyLog.info(
					"Uploader.FastUpload",
					String.format(
							"fast upload protocol request fail [ md5:%s ,fileSize:%d ,result:%d ]",
							req.picMd5, req.picSize, response.getCode()));

		}

	}

}
