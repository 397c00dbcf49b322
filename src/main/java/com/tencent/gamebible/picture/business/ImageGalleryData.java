/*
 * Parcelable holder of a start position and a list of pictures.
 */
package com.tencent.gamebible.picture.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;

/**
 * 单张照片详情页面初始化的数据
 */
public class ImageGalleryData implements Parcelable {

    public int position;

    public ArrayList<Picture> pictures = new ArrayList<Picture>();

    public ImageGalleryData(int position, ArrayList<Picture> pictures) {
        this.position = position;
        // Keeps the caller's list reference in place of the empty default list.
        this.pictures = pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Position is written first and then the list; the Parcel constructor must read them back
        // in the same order.
        dest.writeInt(position);
        dest.writeTypedList(pictures);
    }

    /**
     * Delegates to ImageGalleryDataCreator, which calls the protected Parcel constructor below.
     */
    public static final Creator<ImageGalleryData> CREATOR = new ImageGalleryDataCreator();

    protected ImageGalleryData(Parcel in) {

        this.position = in.readInt();
        this.pictures = in.createTypedArrayList(Picture.CREATOR);
    }
}
