/*
 * Rebuilds NickNameElement instances from a Parcel for NickNameElement.CREATOR. It reads fields in
 * the order writeToParcel wrote them.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

final class NickNameElementCreator implements Parcelable.Creator<NickNameElement> {

	@Override
	public NickNameElement createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public NickNameElement[] newArray(int size) {
		return createArray(size);
	}

	public NickNameElement readFromParcel(Parcel source) {
		// The no-arg constructor sets type 1, but the next line replaces it with whatever type was
		// parcelled.
		NickNameElement nickNameElement = new NickNameElement();
		// Each read must match the write order in NickNameElement.writeToParcel: int, int, int,
		// long, String.
		nickNameElement.elementType = source.readInt();
		nickNameElement.startPosition = source.readInt();
		nickNameElement.endPosition = source.readInt();
		nickNameElement.uin = source.readLong();
		nickNameElement.nickName = source.readString();
		return nickNameElement;
	}

	public NickNameElement[] createArray(int size) {
		return null;
	}
}
