/*
 * Rebuilds FeedBackBean objects from a Parcel and makes typed arrays for Android's Parcelable
 * machinery; both overridden methods delegate to public helpers that do the same work.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedBackBeanCreator implements Parcelable.Creator<FeedBackBean> {

    @Override
    public FeedBackBean createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public FeedBackBean[] newArray(int size) {
        return createArray(size);
    }

    public FeedBackBean fromParcel(Parcel parcel) {
        return new FeedBackBean(parcel);
    }

    public FeedBackBean[] createArray(int size) {
        return new FeedBackBean[size];
    }
}
