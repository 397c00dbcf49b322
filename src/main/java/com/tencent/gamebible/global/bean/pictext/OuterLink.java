/*
 * Describes an external link shared in a picture-text post: its title, preview picture, site
 * content type and picture size type, converted from server TPictextOuterLinkBriefInfo records.
 * PictextBean builds one through newOuterLink and carries it as a nested Parcelable;
 * newOuterLinkList maps a whole list the same way.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPictextOuterLinkBriefInfo;

import java.util.ArrayList;

@Table(version = 1)
@Deprecated
public class OuterLink implements Parcelable {
    /**
     * Possible picSizeType values, copied unchanged from the server's pic_size_type.
     */
    public static final int PIC_SIZE_TYPE_SMALL = 0;
    public static final int PIC_SIZE_TYPE_BIG = 1;

    /**
     * Possible siteType values, copied unchanged from the server's site_content_type.
     */
    public static final int SITE_TYPE_ERROR = 1;
    public static final int SITE_TYPE_PIC = 2;
    public static final int SITE_TYPE_VIDEO = 3;
    public static final Parcelable.Creator<OuterLink> CREATOR = new OuterLinkCreator();
    public String srcUrl;
    public int showType;
    public String title;
    public Picture picture;
    public String outerLinkId;
    public int siteType;
    public int picSizeType;
    public String jumpUrl;

    public OuterLink() {
    }

    protected OuterLink(Parcel in) {
        this.srcUrl = in.readString();
        this.showType = in.readInt();
        this.title = in.readString();
        this.picture = in.readParcelable(Picture.class.getClassLoader());
        this.outerLinkId = in.readString();
        this.siteType = in.readInt();
        this.picSizeType = in.readInt();
        this.jumpUrl = in.readString();
    }

    /**
     * Returns null for a null record. The preview picture goes through Picture.fromPictextPicItem,
     * so it is null when show_pic is null and otherwise gets a fresh local picture id.
     */
    public static OuterLink newOuterLink(TPictextOuterLinkBriefInfo info) {
        if (info == null) {
            return null;
        }
        OuterLink link = new OuterLink();
        link.srcUrl = info.src_url;
        link.picture = Picture.fromPictextPicItem(info.show_pic);
        link.title = info.title;
        link.showType = info.show_type;
        link.outerLinkId = info.outerlink_id;
        link.siteType = info.site_content_type;
        link.picSizeType = info.pic_size_type;
        link.jumpUrl = info.jump_url;
        return link;
    }

    /**
     * A null or empty source list yields null, not an empty list.
     */
    public static ArrayList<OuterLink> newOuterLinkList(ArrayList<TPictextOuterLinkBriefInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        ArrayList<OuterLink> list = new ArrayList<OuterLink>();
        for (TPictextOuterLinkBriefInfo info : infos) {
            list.add(newOuterLink(info));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: srcUrl, showType, title, picture,
        // outerLinkId, siteType, picSizeType, jumpUrl.
        dest.writeString(this.srcUrl);
        dest.writeInt(this.showType);
        dest.writeString(this.title);
        dest.writeParcelable(this.picture, flags);
        dest.writeString(this.outerLinkId);
        dest.writeInt(this.siteType);
        dest.writeInt(this.picSizeType);
        dest.writeString(this.jumpUrl);
    }
}
