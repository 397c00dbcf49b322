/*
 * Reads TopicQAInfo objects back from a Parcel for Android's Parcelable system, leaving the field
 * decoding to TopicQAInfo's Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicQAInfoCreator implements Parcelable.Creator<TopicQAInfo> {
    TopicQAInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicQAInfo createFromParcel(Parcel source) {
        return new TopicQAInfo(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicQAInfo[] newArray(int size) {
        // Returns an array of nulls of the given size.
        return new TopicQAInfo[size];
    }
}
