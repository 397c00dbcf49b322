/*
 * Holds one size variant of a picture as a suffix with its width and height, converted from a
 * server TSinglePicInfo and passed as a Parcelable.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TSinglePicInfo;

@Deprecated
public class PictureMulUrlItem implements Parcelable {

    public static final Parcelable.Creator<PictureMulUrlItem> CREATOR = new PictureMulUrlItemCreator();

    public String suffix;
    public int width;
    public int height;

    public PictureMulUrlItem() {
    }

    /**
     * Reads suffix, width and height in the order writeToParcel writes them.
     */
    protected PictureMulUrlItem(Parcel in) {
        this.suffix = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.suffix);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Package-private converter; returns null for a null record and otherwise copies the three
     * fields unchanged.
     */
    static PictureMulUrlItem fromSinglePicInfo(TSinglePicInfo singlePicInfo) {
        if (singlePicInfo == null) {
            return null;
        }
        PictureMulUrlItem pictureMulUrlItem = new PictureMulUrlItem();
        pictureMulUrlItem.suffix = singlePicInfo.suffix;
        pictureMulUrlItem.width = singlePicInfo.width;
        pictureMulUrlItem.height = singlePicInfo.height;
        return pictureMulUrlItem;
    }

    @Override
    public String toString() {
        return "PictureMulUrlItem{" +
                "suffix='" + suffix + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
