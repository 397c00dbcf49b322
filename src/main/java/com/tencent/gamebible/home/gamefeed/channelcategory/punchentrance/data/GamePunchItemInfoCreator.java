/*
 * Parcelable creator that rebuilds a GamePunchItemInfo through its Parcel constructor and
 * allocates arrays of it.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data;

import android.os.Parcel;
import android.os.Parcelable;

final class GamePunchItemInfoCreator implements Parcelable.Creator<GamePunchItemInfo> {
    @Override
    public GamePunchItemInfo createFromParcel(Parcel source) {
        return new GamePunchItemInfo(source);
    }

    @Override
    public GamePunchItemInfo[] newArray(int size) {
        return new GamePunchItemInfo[size];
    }
}
