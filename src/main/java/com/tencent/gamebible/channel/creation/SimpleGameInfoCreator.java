/*
 * Parcelable creator that rebuilds a SimpleGameInfo from a Parcel and makes arrays of that type.
 */
package com.tencent.gamebible.channel.creation;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleGameInfoCreator
        implements Parcelable.Creator {

    /**
     * Reads id, name, icon URL and type in this order, which must match the order they were
     * written to the Parcel, or the fields come back wrong.
     */
    public SimpleGameInfo readGameInfo(Parcel source) {
        SimpleGameInfo info = new SimpleGameInfo();
        info.gameId = source.readLong();
        info.gameName = source.readString();
        info.gameIconUrl = source.readString();
        info.gameType = source.readInt();
        return info;
    }

    @Override
    public Object[] newArray(int size) {
        return newGameInfoArray(size);
    }

    public SimpleGameInfo[] newGameInfoArray(int size) {
        return new SimpleGameInfo[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readGameInfo(source);
    }
}
