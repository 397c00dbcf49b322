/*
 * Parcelable.Creator for StickerInfo: each instance is rebuilt through StickerInfo's Parcel
 * constructor, and the raw-typed overrides delegate to typed helpers returning StickerInfo objects
 * and arrays.
 */
package com.tencent.gamebible.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR类
 */
final class StickerInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return this.readStickerInfo(source);
    }
    @Override
    public Object[] newArray(int size) {
        return this.newStickerInfoArray(size);
    }
    public StickerInfo readStickerInfo(Parcel source) {
        return new StickerInfo(source);
    }
    public StickerInfo[] newStickerInfoArray(int size) {
        return new StickerInfo[size];
    }
}
