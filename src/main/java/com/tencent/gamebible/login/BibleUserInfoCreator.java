/*
 * Parcelable creator that rebuilds a BibleUserInfo through its Parcel constructor and allocates
 * typed arrays. The two interface methods delegate to the public helpers that do the work.
 */
package com.tencent.gamebible.login;

import android.os.Parcel;
import android.os.Parcelable;

/*package*/final class BibleUserInfoCreator implements Parcelable.Creator {

	@Override
	public BibleUserInfo createFromParcel(Parcel source) {
		return createUserInfo(source);
	}

	@Override
	public BibleUserInfo[] newArray(int size) {
		return newUserInfoArray(size);
	}

	public BibleUserInfo createUserInfo(Parcel source) {
		BibleUserInfo userInfo = new BibleUserInfo(source);
		return userInfo;
	}

	public BibleUserInfo[] newUserInfoArray(int size) {
		return new BibleUserInfo[size];
	}

}
