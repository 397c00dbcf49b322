/*
 * Creates PictureRich instances from Parcel data for Android's Parcelable system; PictureRich's
 * Parcel constructor reads the fields, so it decides their order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureRichCreator implements Parcelable.Creator<PictureRich> {
    PictureRichCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public PictureRich createFromParcel(Parcel source) {
        return new PictureRich(source);
    }

    @Override // android.os.Parcelable.Creator
    public PictureRich[] newArray(int size) {
        // Allocates a null-filled array of the given length.
        return new PictureRich[size];
    }
}
