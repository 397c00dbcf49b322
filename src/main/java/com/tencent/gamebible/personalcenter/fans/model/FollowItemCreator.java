/*
 * Rebuilds a FollowItem by passing the Parcel to FollowItem's Parcel constructor, and allocates
 * empty FollowItem arrays of the requested size.
 */
package com.tencent.gamebible.personalcenter.fans.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowItemCreator implements Parcelable.Creator<FollowItem> {

    @Override
    public FollowItem createFromParcel(Parcel p) {
        return new FollowItem(p);
    }

    @Override
    public FollowItem[] newArray(int size) {
        return new FollowItem[size];
    }
}
