/*
 * Rebuilds TopicPUA instances from a Parcel for Android's Parcelable system by passing the Parcel
 * to TopicPUA's constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicPUACreator implements Parcelable.Creator<TopicPUA> {
    TopicPUACreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicPUA createFromParcel(Parcel source) {
        return new TopicPUA(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicPUA[] newArray(int size) {
        // Returns an array of the given size that holds only nulls.
        return new TopicPUA[size];
    }
}
