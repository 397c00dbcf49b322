/*
 * Rebuilds TopicQuestionInfo values from Parcel data for Android's Parcelable system;
 * TopicQuestionInfo's Parcel constructor reads the fields, so the order of reads lives there.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicQuestionInfoCreator implements Parcelable.Creator<TopicQuestionInfo> {
    TopicQuestionInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicQuestionInfo createFromParcel(Parcel source) {
        return new TopicQuestionInfo(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicQuestionInfo[] newArray(int size) {
        // The array starts out filled with nulls.
        return new TopicQuestionInfo[size];
    }
}
