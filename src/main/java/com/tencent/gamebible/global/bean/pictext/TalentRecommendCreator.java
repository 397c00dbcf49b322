/*
 * Turns a Parcel back into a TalentRecommend through its parcel constructor, and makes
 * TalentRecommend arrays of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class TalentRecommendCreator implements Parcelable.Creator<TalentRecommend> {
	public TalentRecommend createFromParcel(Parcel in) {
		return new TalentRecommend(in);
	}

	public TalentRecommend[] newArray(int size) {
		return new TalentRecommend[size];
	}
}
