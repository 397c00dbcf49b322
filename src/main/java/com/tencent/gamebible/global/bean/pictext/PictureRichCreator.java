package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for PictureRich; reads fields in the order writeToParcel writes them.
 */
final class PictureRichCreator implements Parcelable.Creator<PictureRich> {
	public PictureRich createFromParcel(Parcel in) {
		return new PictureRich(in);
	}

	public PictureRich[] newArray(int size) {
		return new PictureRich[size];
	}
}
