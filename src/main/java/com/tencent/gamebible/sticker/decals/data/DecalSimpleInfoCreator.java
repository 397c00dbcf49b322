/*
 * Lets a Parcel rebuild DecalSimpleInfo: createFromParcel calls the protected Parcel constructor,
 * which this same-package class may use, and newArray allocates a typed array.
 */
package com.tencent.gamebible.sticker.decals.data;

import android.os.Parcel;

final class DecalSimpleInfoCreator implements android.os.Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel src) {
		return createSimpleInfo(src);
	}

	@Override
	public Object[] newArray(int size) {
		return newSimpleInfoArray(size);
	}
	
	public DecalSimpleInfo createSimpleInfo(Parcel in) {
		return new DecalSimpleInfo(in);
	}
	
	public DecalSimpleInfo[] newSimpleInfoArray(int size) {
		return new DecalSimpleInfo[size];
	}

}
