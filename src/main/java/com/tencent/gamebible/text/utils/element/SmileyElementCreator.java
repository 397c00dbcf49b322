/*
 * Rebuilds SmileyElement instances from a Parcel for SmileyElement.CREATOR. It reads the type
 * first so the element is constructed with it, then reads the rest of the fields in the order they
 * were written.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

final class SmileyElementCreator implements Parcelable.Creator<SmileyElement> {

	@Override
	public SmileyElement createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public SmileyElement[] newArray(int size) {
		return createArray(size);
	}

	public SmileyElement readFromParcel(Parcel source) {
		// The type is read first because it was written first, and it is needed for the
		// constructor.
		int elementType = source.readInt();
		SmileyElement smileyElement = new SmileyElement(elementType);
		smileyElement.startPosition = source.readInt();
		smileyElement.endPosition = source.readInt();
		smileyElement.smileyIndex = source.readInt();
		smileyElement.smileyCode = source.readString();
		smileyElement.smileyText = source.readString();
		// Restores the parcelled value, so a -1 default written out comes back as -1.
		smileyElement.sourceId = source.readInt();
		smileyElement.sourceIndex = source.readInt();
		return smileyElement;
	}

	public SmileyElement[] createArray(int size) {
		return null;
	}
}
