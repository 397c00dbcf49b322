/*
 * Turns a Parcel back into a Comment.UserInfo through its parcel constructor, and makes arrays of
 * that nested type.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator<Comment.UserInfo> {
	public Comment.UserInfo createFromParcel(Parcel in) {
		return new Comment.UserInfo(in);
	}

	public Comment.UserInfo[] newArray(int size) {
		return new Comment.UserInfo[size];
	}
}
