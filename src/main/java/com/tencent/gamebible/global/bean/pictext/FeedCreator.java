/*
 * Turns a Parcel back into a Feed through its parcel constructor, and makes Feed arrays.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedCreator implements Parcelable.Creator<Feed> {
	public Feed createFromParcel(Parcel in) {
		return new Feed(in);
	}

	public Feed[] newArray(int size) {
		return new Feed[size];
	}
}
