/*
 * Describes one image by its path or URL, its size and optional rich multi-size URL data. Each
 * instance built through the constructors gets a numeric id from a shared counter. fromPicItem and
 * fromPicItemList build pictures from server TPicItem records. Parcelling keeps the stored id
 * instead of drawing a new one.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPicItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于描述一张图片
 */
public class Picture implements Parcelable, Serializable {

    /**
     * 本地图片路径或URL地址
     */
    public String path;

    /**
     * 本地数据图片高宽
     */
    public int width;
    public int height;

    /**
     * 富图片信息
     */
    public PictureRich pictureRich;

    /** ID */
    public long id;

    /**
     * Shared by all instances and pre-incremented under the class lock in nextId, so the first
     * picture gets id 2 and the next gets 3.
     */
    private static int idCounter = 1;

    public Picture() {
        // The chained constructors all run this one, so every new Picture, including those from
        // fromPicItem, draws an id.
        id = nextId();
    }

    public Picture(String path) {
        this();
        this.path = path;
    }

    public Picture(String path, int width, int height) {
        this(path);
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Picture{" + "path='" + path + "'" + "id=" + id + ", width=" + width + ", height=" + height
                + ", pictureRich=" + pictureRich + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeParcelable(this.pictureRich, flags);
        dest.writeLong(this.id);
    }

    /**
     * Reading from a parcel does not call nextId; the written id is restored, so a picture keeps
     * its id across parcelling.
     */
    protected Picture(Parcel in) {
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.pictureRich = in.readParcelable(PictureRich.class.getClassLoader());
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<Picture> CREATOR = new PictureCreator();

    public static Picture fromPicItem(TPicItem item) {
        Picture picture = new Picture();
        picture.height = item.height;
        picture.width = item.width;
        picture.path = item.url;
        picture.pictureRich = PictureRich.fromRichPicInfo(item.rich_info);
        return picture;
    }

    public static ArrayList<Picture> fromPicItemList(ArrayList<TPicItem> picItems) {
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        // The input list must not be null; each item maps to exactly one Picture, in order.
        for (TPicItem pic : picItems) {
            pictures.add(Picture.fromPicItem(pic));
        }
        return pictures;
    }

    /**
     * Synchronized on the class, so concurrent constructors get distinct ids.
     */
    private static synchronized long nextId() {
        return ++idCounter;
    }

}
