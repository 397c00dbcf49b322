/*
 * Rebuilds TopicExtra objects for Android's Parcelable system; createFromParcel hands the Parcel
 * to TopicExtra's constructor, which sets the order of reads.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicExtraCreator implements Parcelable.Creator<TopicExtra> {
    TopicExtraCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicExtra createFromParcel(Parcel source) {
        return new TopicExtra(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicExtra[] newArray(int size) {
        // The array starts out filled with nulls.
        return new TopicExtra[size];
    }
}
