/*
 * Builds PublishBean instances for the Parcel framework. createFromParcel delegates to the
 * protected PublishBean(Parcel) constructor, and newArray allocates a typed PublishBean array, so
 * readParcelable callers get the right class.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;

final class PublishBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    public PublishBean createBean(Parcel in) {
        PublishBean ret = new PublishBean(in);
        return ret;
    }

    public PublishBean[] newBeanArray(int size) {
        return new PublishBean[size];
    }
}
