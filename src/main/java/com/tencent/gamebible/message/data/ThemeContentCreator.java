/*
 * Parcelable creator for ThemeContent; it hands off to fromParcel, which calls the Parcel
 * constructor, and to createArray.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeContentCreator implements
		Parcelable.Creator<ThemeContent> {
	@Override
	public ThemeContent createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public ThemeContent[] newArray(int size) {
		return createArray(size);
	}

	public ThemeContent fromParcel(Parcel parcel) {
		return new ThemeContent(parcel);
	}

	public ThemeContent[] createArray(int size) {
		return new ThemeContent[size];
	}
}
