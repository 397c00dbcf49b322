/*
 * Restores TopicPictext objects from a Parcel for Android's Parcelable system; TopicPictext's
 * Parcel constructor reads the fields and fixes their order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicPictextCreator implements Parcelable.Creator<TopicPictext> {
    TopicPictextCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicPictext createFromParcel(Parcel source) {
        return new TopicPictext(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicPictext[] newArray(int size) {
        // The new array holds null in each slot.
        return new TopicPictext[size];
    }
}
