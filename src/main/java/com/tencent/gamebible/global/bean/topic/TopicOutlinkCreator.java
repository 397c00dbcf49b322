/*
 * Lets Android's Parcelable system restore TopicOutlink objects, with TopicOutlink's Parcel
 * constructor reading every field.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicOutlinkCreator implements Parcelable.Creator<TopicOutlink> {
    TopicOutlinkCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicOutlink createFromParcel(Parcel source) {
        return new TopicOutlink(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicOutlink[] newArray(int size) {
        // Every slot starts as null until the caller fills it.
        return new TopicOutlink[size];
    }
}
