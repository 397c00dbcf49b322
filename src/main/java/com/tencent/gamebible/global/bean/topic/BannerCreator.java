/*
 * Parcelable factory for Banner: rebuilds one from a Parcel through Banner's Parcel constructor
 * and allocates arrays.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator<Banner> {
    public Banner createFromParcel(Parcel source) {
        return new Banner(source);
    }

    public Banner[] newArray(int size) {
        return new Banner[size];
    }
}
