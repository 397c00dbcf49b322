/*
 * Rebuilds FilterOptionInfo from a parcel through its protected Parcel constructor, and makes
 * sized arrays, for its CREATOR field.
 */
package com.tencent.gamebible.channel.friends.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterOptionInfoCreator implements Parcelable.Creator<FilterOptionInfo> {
    @Override
    public FilterOptionInfo createFromParcel(Parcel source) {
        return new FilterOptionInfo(source);
    }

    @Override
    public FilterOptionInfo[] newArray(int size) {
        return new FilterOptionInfo[size];
    }
}
