package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for Tag; reads fields in the order writeToParcel writes them.
 */
final class TagCreator implements Parcelable.Creator<Tag> {
	public Tag createFromParcel(Parcel in) {
		return new Tag(in);
	}

	public Tag[] newArray(int size) {
		return new Tag[size];
	}
}
