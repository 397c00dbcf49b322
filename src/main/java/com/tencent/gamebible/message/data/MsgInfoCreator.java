/*
 * Parcelable creator backing MsgInfo.CREATOR; it builds instances through MsgInfo's protected
 * Parcel constructor and allocates typed arrays.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgInfoCreator implements Parcelable.Creator<MsgInfo> {
	@Override
	public MsgInfo createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public MsgInfo[] newArray(int size) {
		return createArray(size);
	}

	public MsgInfo fromParcel(Parcel parcel) {
		return new MsgInfo(parcel);
	}

	public MsgInfo[] createArray(int size) {
		return new MsgInfo[size];
	}
}
