/*
 * Turns Parcel data back into GameChoice instances for Android's Parcelable system; the order in
 * which fields are read is set by GameChoice's Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class GameChoiceCreator implements Parcelable.Creator<GameChoice> {
    GameChoiceCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public GameChoice createFromParcel(Parcel source) {
        return new GameChoice(source);
    }

    @Override // android.os.Parcelable.Creator
    public GameChoice[] newArray(int size) {
        // Returns an empty, null-filled array of the requested length.
        return new GameChoice[size];
    }
}
