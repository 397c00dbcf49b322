/*
 * Parcelable.Creator used as ChannelTypeBriefInfo.CREATOR. Each interface method delegates to a
 * public helper: one rebuilds an item through the Parcel constructor and the other allocates an
 * empty array.
 */
package com.tencent.gamebible.channel.type.model;

import android.os.Parcel;
import android.os.Parcelable;

/*package*/ final class ChannelTypeBriefInfoCreator implements Parcelable.Creator<ChannelTypeBriefInfo> {
    @Override
    public ChannelTypeBriefInfo createFromParcel(Parcel source) {
        return createBriefInfo(source);
    }

    @Override
    public ChannelTypeBriefInfo[] newArray(int size) {
        return newBriefInfoArray(size);
    }

    public ChannelTypeBriefInfo createBriefInfo(Parcel source) {
        // The Parcel constructor is protected, and this class can call it because it shares the
        // model package.
        return new ChannelTypeBriefInfo(source);
    }

    public ChannelTypeBriefInfo[] newBriefInfoArray(int size) {
        return new ChannelTypeBriefInfo[size];
    }
}
