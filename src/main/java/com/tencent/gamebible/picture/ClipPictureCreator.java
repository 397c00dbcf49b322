/*
 * Parcelable creator for PublishPicPickerActivity.ClipPicture: createFromParcel hands the parcel
 * to the ClipPicture(Parcel) constructor, and newArray delegates to newClipPictureArray.
 */
package com.tencent.gamebible.picture;

import android.os.Parcel;
import android.os.Parcelable;

final class ClipPictureCreator implements Parcelable.Creator<PublishPicPickerActivity.ClipPicture> {
    @Override
    public PublishPicPickerActivity.ClipPicture createFromParcel(Parcel in) {
        return createClipPicture(in);
    }

    @Override
    public PublishPicPickerActivity.ClipPicture[] newArray(int size) {
        return newClipPictureArray(size);
    }

    public PublishPicPickerActivity.ClipPicture createClipPicture(Parcel in) {
        return new PublishPicPickerActivity.ClipPicture(in);
    }

    public PublishPicPickerActivity.ClipPicture[] newClipPictureArray(int size) {
        // Every element of the new array is null until the caller fills it.
        return new PublishPicPickerActivity.ClipPicture[size];
    }
}
