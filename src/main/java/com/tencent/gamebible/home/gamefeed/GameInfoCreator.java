/*
 * Parcelable creator for GameInfo; it rebuilds instances through the Parcel constructor and
 * allocates typed arrays.
 */
package com.tencent.gamebible.home.gamefeed;

import android.os.Parcel;
import android.os.Parcelable;

final class GameInfoCreator implements Parcelable.Creator<GameInfo> {
    public GameInfo createFromParcel(Parcel source) {
        return new GameInfo(source);
    }

    public GameInfo[] newArray(int size) {
        return new GameInfo[size];
    }
}
