/*
 * Rebuilds TopicPunch objects from a Parcel for Android's Parcelable system; all field reading
 * happens in TopicPunch's own Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicPunchCreator implements Parcelable.Creator<TopicPunch> {
    TopicPunchCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicPunch createFromParcel(Parcel source) {
        return new TopicPunch(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicPunch[] newArray(int size) {
        // Returns a null-filled array of the requested length.
        return new TopicPunch[size];
    }
}
