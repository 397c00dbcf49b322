/*
 * Parcelable.Creator for PublishParams: createFromParcel delegates to the PublishParams(Parcel)
 * constructor, and newArray returns an array of the given size whose elements all start as null.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;

final class PublishParamsCreator implements Parcelable.Creator<PublishParams> {
	@Override
	public PublishParams createFromParcel(Parcel source) {
		return createPublishParams(source);
	}

	@Override
	public PublishParams[] newArray(int size) {
		return createPublishParamsArray(size);
	}

	public PublishParams createPublishParams(Parcel source) {
		return new PublishParams(source);
	}

	public PublishParams[] createPublishParamsArray(int size) {
		return new PublishParams[size];
	}
}
