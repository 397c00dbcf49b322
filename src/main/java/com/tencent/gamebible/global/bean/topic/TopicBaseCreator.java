/*
 * Restores TopicBase objects from a Parcel for Android's Parcelable system by passing the Parcel
 * to TopicBase's own constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicBaseCreator implements Parcelable.Creator<TopicBase> {
    TopicBaseCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicBase createFromParcel(Parcel source) {
        return new TopicBase(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicBase[] newArray(int size) {
        // The slots are null until the caller fills them.
        return new TopicBase[size];
    }
}
