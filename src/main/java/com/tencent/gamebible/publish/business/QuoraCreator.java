/*
 * Builds PublishBean.Quora instances for the Parcel framework. createFromParcel calls the
 * protected Quora(Parcel) constructor, and newArray allocates a typed Quora array.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;

final class QuoraCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createQuora(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newQuoraArray(size);
    }

    public PublishBean.Quora createQuora(Parcel in) {
        PublishBean.Quora ret = new PublishBean.Quora(in);
        return ret;
    }

    public PublishBean.Quora[] newQuoraArray(int size) {
        return new PublishBean.Quora[size];
    }
}
