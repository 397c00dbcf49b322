/*
 * Represents one picture of a post with its path, size and rich info, converted from server
 * TPictextPicItem records. Each in-memory instance gets a process-wide id from a synchronized
 * counter. Parceling carries the id along instead of drawing a new one.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPictextPicItem;

import java.util.ArrayList;

@Deprecated
public class Picture implements Parcelable {
    public static final Parcelable.Creator<Picture> CREATOR = new PictureCreator();

    /**
     * Incremented before use, so the first Picture created gets id 2, the next 3, and so on.
     */
    private static int idCounter = 1;

    public String path;
    public int width;
    public int height;
    public PictureRich pictureRich;
    /**
     * id表示【本地】内存中每个图片的唯一id
     */
    public long id;

    public Picture() {
        this.id = nextId();
    }

    /**
     * Restores the id written by writeToParcel rather than calling nextId, so an unparceled copy
     * keeps the id of its source.
     */
    protected Picture(Parcel in) {
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.pictureRich = in.readParcelable(PictureRich.class.getClassLoader());
        this.id = in.readLong();
    }

    @Override
    public String toString() {
        return "Picture{path='" + path + "'" + "id=" + id + ", width=" + width + ", height=" + height
                + ", pictureRich=" + pictureRich + "}";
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
     * Returns null for a null item; otherwise the no-arg constructor gives the new instance a
     * fresh id.
     */
    public static Picture fromPictextPicItem(TPictextPicItem item) {
        if (item == null) {
            return null;
        }
        Picture picture = new Picture();
        picture.height = item.height;
        picture.width = item.width;
        picture.path = item.url;
        picture.pictureRich = PictureRich.fromPicInfo(item.rich_info);
        return picture;
    }

    /**
     * A null or empty list yields null; otherwise the result holds one picture per item, with null
     * for a null item.
     */
    public static ArrayList<Picture> fromPicItemList(ArrayList<TPictextPicItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        for (TPictextPicItem item : items) {
            pictures.add(fromPictextPicItem(item));
        }
        return pictures;
    }

    /**
     * Synchronized so that concurrent constructors do not read the same counter value.
     */
    private static synchronized long nextId() {
        return ++idCounter;
    }
}
