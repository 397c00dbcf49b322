/*
 * Turns a Parcel back into a Comment through its parcel constructor, and makes Comment arrays of a
 * requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator implements Parcelable.Creator<Comment> {
	public Comment createFromParcel(Parcel in) {
		return new Comment(in);
	}

	public Comment[] newArray(int size) {
		return new Comment[size];
	}
}
