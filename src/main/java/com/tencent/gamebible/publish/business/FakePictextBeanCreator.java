/*
 * Rebuilds a FakePictextBean from a parcel through its Parcel constructor, and makes typed arrays
 * of the requested size for the framework.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves as FakePictextBean.CREATOR.
 */
final class FakePictextBeanCreator implements Parcelable.Creator<FakePictextBean> {
    @Override
    public FakePictextBean createFromParcel(Parcel source) {
        return new FakePictextBean(source);
    }

    @Override
    public FakePictextBean[] newArray(int size) {
        return new FakePictextBean[size];
    }
}
