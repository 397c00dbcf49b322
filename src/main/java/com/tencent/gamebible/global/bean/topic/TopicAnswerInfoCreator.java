/*
 * Rebuilds TopicAnswerInfo from a Parcel for Android's Parcelable system; its package-private
 * constructor means only classes in this package can create the creator.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicAnswerInfoCreator implements Parcelable.Creator<TopicAnswerInfo> {
    TopicAnswerInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicAnswerInfo createFromParcel(Parcel source) {
        // All field reads happen inside TopicAnswerInfo's Parcel constructor.
        return new TopicAnswerInfo(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicAnswerInfo[] newArray(int size) {
        return new TopicAnswerInfo[size];
    }
}
