/*
 * Rebuilds UserMedalBriefInfo objects from a Parcel for Android's Parcelable system;
 * UserMedalBriefInfo's Parcel constructor decides which fields are read and in what order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class UserMedalBriefInfoCreator implements Parcelable.Creator<UserMedalBriefInfo> {
    UserMedalBriefInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public UserMedalBriefInfo createFromParcel(Parcel source) {
        return new UserMedalBriefInfo(source);
    }

    @Override // android.os.Parcelable.Creator
    public UserMedalBriefInfo[] newArray(int size) {
        // Returns a null-filled array of the requested length.
        return new UserMedalBriefInfo[size];
    }
}
