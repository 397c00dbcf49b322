/*
 * Rebuilds SimpleUserInfo objects and typed arrays from parcels for the Android Parcelable
 * machinery; both interface methods delegate to the typed helpers below.
 */
package com.tencent.gamebible.global.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleUserInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public SimpleUserInfo[] createArray(int size) {
        return new SimpleUserInfo[size];
    }

    public SimpleUserInfo fromParcel(Parcel in) {
        return new SimpleUserInfo(in);
    }
}
