/*
 * Carries a link found in rich text as element type 5, and goes through a Parcel as type, start,
 * end, then url.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link found in rich text.
 */
public class UrlElement extends RichTextElement {

	public String url;

	public UrlElement() {
		super(5);
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; the type read from the parcel
	 * replaces the 5 set by this().
	 */
	UrlElement(Parcel source) {
		this();
		elementType = source.readInt();
		startPosition = source.readInt();
		endPosition = source.readInt();
		url = source.readString();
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
		dest.writeString(url);
	}

	public static final Parcelable.Creator<UrlElement> CREATOR = new UrlElementCreator();
}
