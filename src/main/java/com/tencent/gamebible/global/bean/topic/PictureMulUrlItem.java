/*
 * Holds one size variant of a rich picture: a URL suffix with its width and height. PictureRich
 * builds these through fromSinglePicInfo and stores them in its maps. They are parcelled field by
 * field in suffix, width, height order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TSinglePicInfo;

import java.io.Serializable;

/**
 * 富图片数据
 */
public class PictureMulUrlItem implements Parcelable, Serializable {
    public String suffix;
    public int width;
    public int height;

    public PictureMulUrlItem() {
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

    protected PictureMulUrlItem(Parcel in) {
        this.suffix = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<PictureMulUrlItem> CREATOR = new PictureMulUrlItemCreator();

    /**
     * Package-private and tolerant of null: a null info gives null, which PictureRich then stores
     * as the map value for that key.
     */
    static
    PictureMulUrlItem fromSinglePicInfo(TSinglePicInfo info) {
        if (info == null) {
            return null;
        }
        PictureMulUrlItem item = new PictureMulUrlItem();
        item.suffix = info.suffix;
        item.width = info.width;
        item.height = info.height;
        return item;
    }

    @Override

    public String toString() {
        return "PictureMulUrlItem{" + "suffix='" + suffix + '\'' + ", width=" + width + ", height=" + height + '}';
    }
}
