package com.tencent.gamebible.sticker;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sticker to draw onto a picture: its type, its rectangle on the shown picture, its angle and
 * its bitmap.
 */
public class StickerInfo implements Parcelable {
    public int type;
    public RectF rect;
    public float rotation;
    public Bitmap bitmap;

    public static final Parcelable.Creator CREATOR = new StickerInfoCreator();

    public StickerInfo() {
    }

    StickerInfo(Parcel in) {
        type = in.readInt();
        rect = in.readParcelable(RectF.class.getClassLoader());
        rotation = in.readFloat();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(rect, flags);
        dest.writeFloat(rotation);
        dest.writeParcelable(bitmap, flags);
    }
}
