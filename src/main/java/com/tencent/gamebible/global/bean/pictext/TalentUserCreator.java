/*
 * Turns a Parcel back into a TalentUser through its parcel constructor, and makes TalentUser
 * arrays of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class TalentUserCreator implements Parcelable.Creator<TalentUser> {
	public TalentUser createFromParcel(Parcel in) {
		return new TalentUser(in);
	}

	public TalentUser[] newArray(int size) {
		return new TalentUser[size];
	}
}
