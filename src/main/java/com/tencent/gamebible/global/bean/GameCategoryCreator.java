/*
 * Recreates GameCategory objects from a Parcel through GameCategory's Parcel constructor, and
 * makes GameCategory arrays of a given size.
 */
package com.tencent.gamebible.global.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GameCategoryCreator implements Parcelable.Creator<GameCategory> {

    @Override
    public GameCategory createFromParcel(Parcel source) {
        return new GameCategory(source);
    }

    @Override
    public GameCategory[] newArray(int size) {
        return new GameCategory[size];
    }
}
