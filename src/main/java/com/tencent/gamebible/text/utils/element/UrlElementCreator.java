/*
 * Parcel creator for UrlElement. It hands the whole Parcel to UrlElement's own Parcel constructor,
 * so the field order is decided there. It also allocates typed arrays of the requested size.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlElementCreator implements Parcelable.Creator<UrlElement> {

	@Override
	public UrlElement createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public UrlElement[] newArray(int size) {
		return createArray(size);
	}

	public UrlElement readFromParcel(Parcel source) {
		// The constructor consumes the Parcel itself; this creator reads nothing before it.
		UrlElement urlElement = new UrlElement(source);
		return urlElement;
	}

	public UrlElement[] createArray(int size) {
		return new UrlElement[size];
	}
}
