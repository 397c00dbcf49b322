/*
 * Builds a displayable banner from a TBannerInfo reply item and carries it across Android parcels.
 * fromBannerInfo copies the fields one to one and turns the nested picture into a Picture.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TBannerInfo;

public class Banner implements Parcelable {
    /** 图片 */
    public Picture picture;

    /** 发布时间 */
    public long publishTime;

    /** 跳转URL */
    public String jumpUrl;

    /** 标题 */
    public String title;

    /** 内容 */
    public String content;

    public Banner() {
    }

    public static Banner fromBannerInfo(TBannerInfo info) {
        Banner banner = new Banner();
        // The picture is converted through Picture.fromPicItem, so it draws a fresh local id from
        // Picture's shared counter.
        banner.picture = Picture.fromPicItem(info.pic);
        banner.publishTime = info.publish_time;
        banner.jumpUrl = info.jump_url;
        banner.title = info.title;
        banner.content = info.content;
        return banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as picture, time, URL, title, content, and the Parcel constructor
        // reads them back in exactly this order, so a new field must go at the same position in
        // both.
        dest.writeParcelable(this.picture, flags);
        dest.writeLong(this.publishTime);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected Banner(Parcel in) {
        this.picture = in.readParcelable(Picture.class.getClassLoader());
        this.publishTime = in.readLong();
        this.jumpUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Banner> CREATOR = new BannerCreator();

}
