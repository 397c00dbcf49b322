/*
 * Rebuilds FeedExtra objects from a Parcel for Android's Parcelable system, leaving all field
 * reading to FeedExtra's own Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedExtraCreator implements Parcelable.Creator<FeedExtra> {
    FeedExtraCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public FeedExtra createFromParcel(Parcel source) {
        return new FeedExtra(source);
    }

    @Override // android.os.Parcelable.Creator
    public FeedExtra[] newArray(int size) {
        // Every slot starts as null until the caller fills it.
        return new FeedExtra[size];
    }
}
