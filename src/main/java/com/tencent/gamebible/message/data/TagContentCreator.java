/*
 * Parcelable creator for TagContent; it hands off to fromParcel, which calls the Parcel
 * constructor, and to createArray.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TagContentCreator implements
		Parcelable.Creator<TagContent> {
	@Override
	public TagContent createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public TagContent[] newArray(int size) {
		return createArray(size);
	}

	public TagContent fromParcel(Parcel parcel) {
		return new TagContent(parcel);
	}

	public TagContent[] createArray(int size) {
		return new TagContent[size];
	}
}
