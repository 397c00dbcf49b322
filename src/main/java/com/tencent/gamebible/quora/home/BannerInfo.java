/*
 * Holds one top banner (image URL, description and jump link) in three forms: a database row, a
 * Parcelable, and a copy of the network struct TTopBannerInfo. create copies the three display
 * fields from the network struct. CREATOR rebuilds instances from a Parcel through the protected
 * constructor.
 */
package com.tencent.gamebible.quora.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TTopBannerInfo;

/**
 * banner信息
 */
@Table(name = "BannerInfo", version = 3)
public class BannerInfo implements Parcelable {
    /**
     * create never sets id, so banners built from a reply carry 0 until something else assigns it.
     */
    @Key(order = 3)
    @Id(strategy = 1)
    long id;

    // 图片URL
    @Column
    public String imgUrl;

    // 描述
    @Column
    public String desc;

    // 跳转链接
    @Column
    public String jumpUrl;


    public static BannerInfo create(TTopBannerInfo info) {
        BannerInfo bann = new BannerInfo();
        bann.imgUrl = info.img_url;
        bann.desc = info.desc;
        bann.jumpUrl = info.jump_url;
        return bann;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id, imgUrl, desc, jumpUrl in this same order; both sides
        // must change together or fields shift into each other.
        dest.writeLong(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.desc);
        dest.writeString(this.jumpUrl);
    }

    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
        this.id = in.readLong();
        this.imgUrl = in.readString();
        this.desc = in.readString();
        this.jumpUrl = in.readString();
    }

    /**
     * Delegates to BannerInfoCreator, which calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BannerInfo> CREATOR = new BannerInfoCreator();

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BannerInfo{");
        sb.append("id=").append(id);
        sb.append(", imgUrl='").append(imgUrl).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", jumpUrl='").append(jumpUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
