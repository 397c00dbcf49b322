/*
 * Holds the multi-size URL data of one picture: a base URL, a default URL, and two maps from an
 * integer key to a size variant, one for the normal set and one for the non-webp set.
 * fromRichPicInfo builds it from the server TRichPicInfo, converting each map entry through
 * PictureMulUrlItem, and Picture embeds the result. Parcelling writes the two maps with writeMap
 * and reads them back into new HashMaps.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TRichPicInfo;
import com.tencent.gamebible.jce.GameBible.TSinglePicInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 富图片数据
 */
public class PictureRich implements Parcelable, Serializable {

    /**
     * 图片url前缀
     */
    public String picUrlBase;

    /**
     * 普通图片url地址
     */
    public HashMap<Integer, PictureMulUrlItem> mapPictures;

    /**
     * 用于不支持webp格式时显示图片的url
     */
    public String defaultUrl;

    /**
     * 非webp格式的图片url地址
     */
    public HashMap<Integer, PictureMulUrlItem> mapNotWebpPictures;
    public PictureRich() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrlBase);
        dest.writeMap(this.mapPictures);
        dest.writeString(this.defaultUrl);
        dest.writeMap(this.mapNotWebpPictures);
    }

    protected PictureRich(Parcel in) {
        this.picUrlBase = in.readString();
        HashMap<Integer, PictureMulUrlItem> map1 = new HashMap<Integer, PictureMulUrlItem>();
        // The maps are created before reading, so both fields are non-null after unparceling;
        // values are read back through the class loader passed here.
        in.readMap(map1, PictureRich.class.getClassLoader());
        this.mapPictures = map1;
        this.defaultUrl = in.readString();
        HashMap<Integer, PictureMulUrlItem> map2 = new HashMap<Integer, PictureMulUrlItem>();
        in.readMap(map2, PictureRich.class.getClassLoader());
        this.mapNotWebpPictures = map2;
    }

    public static final Parcelable.Creator<PictureRich> CREATOR = new PictureRichCreator();

    static
    PictureRich fromRichPicInfo(TRichPicInfo info) {
        // Null info gives null, which leaves Picture.pictureRich null.
        if (info == null) {
            return null;
        }
        PictureRich pictureRich = new PictureRich();
        pictureRich.defaultUrl = info.defaultUrl;
        pictureRich.picUrlBase = info.picUrlBase;
        HashMap<Integer, PictureMulUrlItem> map1 = new HashMap<Integer, PictureMulUrlItem>();
        // Keys are copied unchanged and each value is converted on its own; both mapPicInfos and
        // mapNotWebpPicInfos must be non-null. Example: an entry with key 2 and a null
        // TSinglePicInfo becomes key 2 mapped to null.
        for (Map.Entry<Integer, TSinglePicInfo> entry : info.mapPicInfos.entrySet()) {
            map1.put(entry.getKey(), PictureMulUrlItem.fromSinglePicInfo(entry.getValue()));
        }
        pictureRich.mapPictures = map1;
        HashMap<Integer, PictureMulUrlItem> map2 = new HashMap<Integer, PictureMulUrlItem>();
        for (Map.Entry<Integer, TSinglePicInfo> entry : info.mapNotWebpPicInfos.entrySet()) {
            map2.put(entry.getKey(), PictureMulUrlItem.fromSinglePicInfo(entry.getValue()));
        }
        pictureRich.mapNotWebpPictures = map2;
        return pictureRich;
    }

    @Override

    public String toString() {
        return "PictureRich{" + "picUrlBase='" + picUrlBase + '\'' + ", mPictures=" + mapPictures
                + ", defaultUrl='" + defaultUrl + '\'' + '}';
    }
}
