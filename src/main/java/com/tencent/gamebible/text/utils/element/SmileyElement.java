/*
 * Holds one smiley span within rich text: its index, code and text, plus a source id and index. It
 * can be parcelled, and SmileyElementCreator reads the fields back in the same order writeToParcel
 * writes them.
 */
package com.tencent.gamebible.text.utils.element;

import android.os.Parcel;
import android.os.Parcelable;

public class SmileyElement extends RichTextElement {

	public int smileyIndex;

	public String smileyCode;

	public String smileyText;

	/**
	 * Defaults to -1 when unset. The -1 is parcelled as-is and restored unchanged.
	 */
	public int sourceId = -1;
	
	public int sourceIndex = -1;

	public SmileyElement(int elementType) {
		super(elementType);
	}

	public SmileyElement() {
		// A smiley element created without a type gets element type 2.
		this(2);
	}

	@Override
	public String toString() {
		return "SmileyElement [smileyCode=" + smileyCode + ", smileyIndex=" + smileyIndex + ", startPosition="
				+ startPosition + ", endPosition=" + endPosition + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is type, start, end, smileyIndex, smileyCode, smileyText, sourceId,
		// sourceIndex. SmileyElementCreator.readFromParcel reads in this same order, so any change
		// here must be made there too.
		dest.writeInt(elementType);
		dest.writeInt(startPosition);
		dest.writeInt(endPosition);
		dest.writeInt(smileyIndex);
		dest.writeString(smileyCode);
		dest.writeString(smileyText);
		dest.writeInt(sourceId);
		dest.writeInt(sourceIndex);
	}

	public static final Parcelable.Creator<SmileyElement> CREATOR = new SmileyElementCreator();
}
