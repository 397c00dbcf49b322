/*
 * Rebuilds ChannelGameTagInfo from a parcel through its protected Parcel constructor, and makes
 * sized arrays, for that class's CREATOR field.
 */
package com.tencent.gamebible.channel.friends.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelGameTagInfoCreator implements Parcelable.Creator<ChannelGameTagInfo> {
    @Override
    public ChannelGameTagInfo createFromParcel(Parcel source) {
        return new ChannelGameTagInfo(source);
    }

    @Override
    public ChannelGameTagInfo[] newArray(int size) {
        return new ChannelGameTagInfo[size];
    }
}
