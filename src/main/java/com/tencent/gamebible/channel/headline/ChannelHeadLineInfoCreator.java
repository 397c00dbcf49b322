/*
 * Rebuilds ChannelHeadLineInfo objects from a Parcel for its CREATOR field, with each interface
 * method delegating to a public helper.
 */
package com.tencent.gamebible.channel.headline;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelHeadLineInfoCreator implements Parcelable.Creator {

    @Override
    public ChannelHeadLineInfo createFromParcel(Parcel in) {
        return createInfo(in);
    }

    @Override
    public ChannelHeadLineInfo[] newArray(int size) {
        return createArray(size);
    }

    public ChannelHeadLineInfo createInfo(Parcel in) {
        // Uses the protected Parcel constructor, which is reachable because both classes share a
        // package.
        return new ChannelHeadLineInfo(in);
    }

    public ChannelHeadLineInfo[] createArray(int size) {
        return new ChannelHeadLineInfo[size];
    }

}
