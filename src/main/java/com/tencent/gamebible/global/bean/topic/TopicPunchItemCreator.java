/*
 * Restores TopicPunchItem instances for Android's Parcelable system by handing the Parcel to
 * TopicPunchItem's constructor, which sets the order of reads.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicPunchItemCreator implements Parcelable.Creator<TopicPunchItem> {
    TopicPunchItemCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicPunchItem createFromParcel(Parcel source) {
        return new TopicPunchItem(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicPunchItem[] newArray(int size) {
        // Each element is null until a caller stores an item.
        return new TopicPunchItem[size];
    }
}
