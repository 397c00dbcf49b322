/*
 * Turns a Parcel back into a PictextBean through its parcel constructor, and makes PictextBean
 * arrays of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class PictextBeanCreator implements Parcelable.Creator<PictextBean> {
	public PictextBean createFromParcel(Parcel in) {
		return new PictextBean(in);
	}

	public PictextBean[] newArray(int size) {
		return new PictextBean[size];
	}
}
