/*
 * Turns a Parcel back into a PictureMulUrlItem through its parcel constructor, and makes arrays of
 * that type of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureMulUrlItemCreator implements Parcelable.Creator<PictureMulUrlItem> {
	public PictureMulUrlItem createFromParcel(Parcel in) {
		return new PictureMulUrlItem(in);
	}

	public PictureMulUrlItem[] newArray(int size) {
		return new PictureMulUrlItem[size];
	}
}
