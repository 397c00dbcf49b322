/*
 * Turns a Parcel back into an OuterLink through its parcel constructor, and makes OuterLink arrays
 * of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class OuterLinkCreator implements Parcelable.Creator<OuterLink> {
	public OuterLink createFromParcel(Parcel in) {
		return new OuterLink(in);
	}

	public OuterLink[] newArray(int size) {
		return new OuterLink[size];
	}
}
