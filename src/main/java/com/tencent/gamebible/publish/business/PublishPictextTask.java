/*
 * The final step of a chained task. buildRequest receives the previous step's output, casts it to
 * a BatchUploadPhotoResult, and pairs it with the stored FakePictextBean in a
 * PublishPictextRequest. Only the bean is parcelled, so the upload result must come from the chain
 * and not from the payload.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

/**
 * 发布任务（包括图片上传和文档发布）
 */
public class PublishPictextTask extends ChainProtocolTask {
	
	private FakePictextBean pictext;

	@Override
	protected Request buildRequest(Object o) {
		// Output of any other type throws ClassCastException here.
		return createPublishRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)o);
	}

	public PublishPictextTask(FakePictextBean pictext) {
		this.pictext = pictext;
	}


	/**
	 * Protected, so a subclass can build a different request from the same bean and upload result.
	 */
	protected Request createPublishRequest(BatchPhotoUploadTask.BatchUploadPhotoResult batchUploadPhotoResult) {
		return new PublishPictextRequest(pictext, batchUploadPhotoResult);
	}

	@Override
	public void readPayload(Parcel parcel) {
		// Reads back only the bean that writePayload stores, using its class loader; the two must
		// stay in step.
		this.pictext = parcel.readParcelable(FakePictextBean.class.getClassLoader());
	}
	

	@Override
	public void writePayload(Parcel parcel) {
		parcel.writeParcelable(pictext, 0);
	}

}
