/*
 * Carries a mention of a user within rich text: a numeric uin and a display name, placed on the
 * element's start/end span. It can be sent through a Parcel, and its CREATOR reads the fields back
 * in the same order writeToParcel writes them.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

public class NickNameElement extends RichTextElement {

	/**
	 * Numeric user id of the mentioned person. It is written to the Parcel as a long after the
	 * three ints.
	 */
	public long uin;

	public String nickName;

	public NickNameElement(int elementType) {
		super(elementType);
	}

	public NickNameElement() {
		// A nickname element created without a type gets element type 1.
		this(1);
	}

	@Override
	public String toString() {
		return "NickNameElement [uin=" + uin + ", nickName=" + nickName + ", startPosition=" + startPosition
				+ ", endPosition=" + endPosition + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is type, start, end, uin, nickName.
		// NickNameElementCreator.readFromParcel reads in this exact order, so reordering or adding
		// a field here must be mirrored there.
		dest.writeInt(elementType);
		dest.writeInt(startPosition);
		dest.writeInt(endPosition);
		dest.writeLong(uin);
		dest.writeString(nickName);
	}

	public static final Parcelable.Creator<NickNameElement> CREATOR = new NickNameElementCreator();
}
