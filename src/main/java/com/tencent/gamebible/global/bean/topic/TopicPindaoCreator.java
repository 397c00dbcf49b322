/*
 * Turns Parcel data back into TopicPindao values for Android's Parcelable system by calling
 * TopicPindao's Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicPindaoCreator implements Parcelable.Creator<TopicPindao> {
    TopicPindaoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicPindao createFromParcel(Parcel source) {
        return new TopicPindao(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicPindao[] newArray(int size) {
        // Allocates an array whose elements are null until the caller assigns them.
        return new TopicPindao[size];
    }
}
