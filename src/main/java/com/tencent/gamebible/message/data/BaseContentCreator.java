/*
 * Parcelable creator that rebuilds BaseContent through its Parcel constructor; both interface
 * methods hand off to fromParcel and createArray.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseContentCreator implements
		Parcelable.Creator<BaseContent> {
	@Override
	public BaseContent createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public BaseContent[] newArray(int size) {
		return createArray(size);
	}

	public BaseContent fromParcel(Parcel parcel) {
		return new BaseContent(parcel);
	}

	public BaseContent[] createArray(int size) {
		return new BaseContent[size];
	}
}
