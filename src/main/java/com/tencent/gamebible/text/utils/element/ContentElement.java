/*
 * Carries a plain-text run of rich text as element type 4, and writes its type, start, end and
 * text to a Parcel in that order.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;

/**
 * Plain text between the other elements of rich text.
 */
public class ContentElement extends RichTextElement {

	public String text;

	public ContentElement() {
		super(4);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(elementType);
		dest.writeInt(startPosition);
		dest.writeInt(endPosition);
		dest.writeString(text);
	}
}
