/*
 * Lets Android's Parcelable system rebuild PictureMulUrlItem values: createFromParcel passes the
 * Parcel to PictureMulUrlItem's constructor, and newArray supplies typed arrays for lists.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureMulUrlItemCreator implements Parcelable.Creator<PictureMulUrlItem> {
    PictureMulUrlItemCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public PictureMulUrlItem createFromParcel(Parcel source) {
        return new PictureMulUrlItem(source);
    }

    @Override // android.os.Parcelable.Creator
    public PictureMulUrlItem[] newArray(int size) {
        // Each element is null until a caller stores an item.
        return new PictureMulUrlItem[size];
    }
}
