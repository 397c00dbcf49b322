/*
 * Parcelable creator for ImageGalleryData: it rebuilds an instance through the Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.tencent.gamebible.picture.business;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageGalleryDataCreator implements Parcelable.Creator<ImageGalleryData> {

    @Override
    public ImageGalleryData createFromParcel(Parcel source) {
        return new ImageGalleryData(source);
    }

    @Override
    public ImageGalleryData[] newArray(int size) {
        return new ImageGalleryData[size];
    }
}
