/*
 * Rebuilds BannerInfo objects from a Parcel for BannerInfo.CREATOR and allocates empty BannerInfo
 * arrays of the requested size.
 */
package com.tencent.gamebible.quora.home;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerInfoCreator implements Parcelable.Creator<BannerInfo> {
    @Override
    public BannerInfo createFromParcel(Parcel source) {
        return new BannerInfo(source);
    }

    @Override
    public BannerInfo[] newArray(int size) {
        return new BannerInfo[size];
    }
}
