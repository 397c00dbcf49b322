/*
 * Reads a Topic back out of a Parcel for Android's Parcelable system, with Topic's Parcel
 * constructor doing all of the field decoding.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicCreator implements Parcelable.Creator<Topic> {
    TopicCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public Topic createFromParcel(Parcel source) {
        return new Topic(source);
    }

    @Override // android.os.Parcelable.Creator
    public Topic[] newArray(int size) {
        // Returns an array of nulls of the given size.
        return new Topic[size];
    }
}
