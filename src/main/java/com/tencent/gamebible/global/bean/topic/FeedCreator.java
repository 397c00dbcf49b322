/*
 * Parcelable factory for Feed: rebuilds one from a Parcel through Feed's Parcel constructor and
 * allocates arrays.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedCreator implements Parcelable.Creator<Feed> {
    public Feed createFromParcel(Parcel source) {
        return new Feed(source);
    }

    public Feed[] newArray(int size) {
        return new Feed[size];
    }
}
