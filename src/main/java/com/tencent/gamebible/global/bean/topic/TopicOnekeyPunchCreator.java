/*
 * Restores TopicOnekeyPunch values from a Parcel for Android's Parcelable system;
 * TopicOnekeyPunch's Parcel constructor decides which fields are read and in what order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicOnekeyPunchCreator implements Parcelable.Creator<TopicOnekeyPunch> {
    TopicOnekeyPunchCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicOnekeyPunch createFromParcel(Parcel source) {
        return new TopicOnekeyPunch(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicOnekeyPunch[] newArray(int size) {
        // Returns a null-filled array of the requested length.
        return new TopicOnekeyPunch[size];
    }
}
