/*
 * Turns a Parcel back into a Picture through its parcel constructor, and makes Picture arrays of a
 * requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureCreator implements Parcelable.Creator<Picture> {
	public Picture createFromParcel(Parcel in) {
		return new Picture(in);
	}

	public Picture[] newArray(int size) {
		return new Picture[size];
	}
}
