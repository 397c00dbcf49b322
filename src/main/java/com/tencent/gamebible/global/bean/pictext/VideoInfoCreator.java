/*
 * Turns a Parcel back into a VideoInfo through its parcel constructor, and makes VideoInfo arrays
 * of a requested size.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
	public VideoInfo createFromParcel(Parcel in) {
		return new VideoInfo(in);
	}

	public VideoInfo[] newArray(int size) {
		return new VideoInfo[size];
	}
}
