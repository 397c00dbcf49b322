/*
 * Parcelable creator that rebuilds a GamePunchInfo through its Parcel constructor and allocates
 * arrays for it.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data;

import android.os.Parcel;
import android.os.Parcelable;

final class GamePunchInfoCreator implements Parcelable.Creator<GamePunchInfo> {
    @Override
    public GamePunchInfo createFromParcel(Parcel source) {
        return new GamePunchInfo(source);
    }

    @Override
    public GamePunchInfo[] newArray(int size) {
        return new GamePunchInfo[size];
    }
}
