/*
 * Wraps one FakePictextBean as a protocol task. generateId turns it into a PublishOutLinkRequest,
 * and writePayload and readPayload carry the bean as a Parcelable so a restored task holds the
 * same data.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.ProtocolTask;

/**
 * 外链发布任务
 */
public class PublishOutLinkTask extends ProtocolTask {
	public FakePictextBean pictext;

	public PublishOutLinkTask(FakePictextBean pictext) {
		this.pictext = pictext;
	}

	@Override
	protected Request generateId() {
		return new PublishOutLinkRequest(pictext);
	}

	@Override
	public void readPayload(Parcel parcel) {
		// Only pictext is stored. Keep this read in step with writePayload.
		this.pictext = parcel.readParcelable(FakePictextBean.class.getClassLoader());
	}

	@Override
	public void writePayload(Parcel parcel) {
		// Written with flags 0. A null pictext is written as null and reads back as null.
		parcel.writeParcelable(pictext, 0);
	}
}
