/*
 * Turns Parcel data back into TopicGame instances for Android's Parcelable system by calling
 * TopicGame's Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicGameCreator implements Parcelable.Creator<TopicGame> {
    TopicGameCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicGame createFromParcel(Parcel source) {
        return new TopicGame(source);
    }

    @Override // android.os.Parcelable.Creator
    public TopicGame[] newArray(int size) {
        // Each element stays null until a caller assigns it.
        return new TopicGame[size];
    }
}
