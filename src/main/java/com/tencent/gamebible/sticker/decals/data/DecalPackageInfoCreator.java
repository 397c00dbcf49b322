/*
 * Rebuilds DecalPackageInfo objects from a Parcel for its CREATOR. The untyped interface methods
 * delegate to typed helpers, which call the package-visible Parcel constructor or allocate a typed
 * array.
 */
package com.tencent.gamebible.sticker.decals.data;

import android.os.Parcel;
import android.os.Parcelable;

final class DecalPackageInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel src) {
        return createPackageInfo(src);
    }

    @Override
    public Object[] newArray(int size) {
        return newPackageInfoArray(size);
    }

    public DecalPackageInfo createPackageInfo(Parcel in) {
        return new DecalPackageInfo(in);
    }

    public DecalPackageInfo[] newPackageInfoArray(int size){
        return new DecalPackageInfo[size];
    }

}
