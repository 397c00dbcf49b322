/*
 * Restores Picture objects from a Parcel for Android's Parcelable system by handing the whole
 * Parcel to Picture's Parcel constructor.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureCreator implements Parcelable.Creator<Picture> {
    PictureCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public Picture createFromParcel(Parcel source) {
        return new Picture(source);
    }

    @Override // android.os.Parcelable.Creator
    public Picture[] newArray(int size) {
        // The new array holds only nulls at first.
        return new Picture[size];
    }
}
