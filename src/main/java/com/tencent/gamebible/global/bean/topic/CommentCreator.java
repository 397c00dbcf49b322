/*
 * Parcelable factory for Comment: rebuilds one from a Parcel through Comment's Parcel constructor
 * and allocates arrays.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator implements Parcelable.Creator<Comment> {
    public Comment createFromParcel(Parcel source) {
        return new Comment(source);
    }

    public Comment[] newArray(int size) {
        return new Comment[size];
    }
}
