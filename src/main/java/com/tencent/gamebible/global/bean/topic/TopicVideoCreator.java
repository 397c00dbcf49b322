/*
 * Restores TopicVideo instances from a Parcel for Android's Parcelable system by passing the
 * Parcel to TopicVideo's own constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicVideoCreator implements Parcelable.Creator<TopicVideo> {
    TopicVideoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicVideo createFromParcel(Parcel source) {
        return new TopicVideo(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicVideo[] newArray(int size) {
        // Each slot stays null until the caller fills it.
        return new TopicVideo[size];
    }
}
