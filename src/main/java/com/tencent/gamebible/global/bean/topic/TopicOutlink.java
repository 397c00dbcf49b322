/*
 * Copies a TTopicOuterLinkBriefInfo into a Parcelable bean, storing summary as desc, jump_url as
 * url, show_type as style and site_content_type as type, and turning show_pic into a Picture.
 * writeToParcel and the Parcel constructor carry the eight fields in one fixed order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicOuterLinkBriefInfo;

/**
 * An outer link shared in a topic: the link card's title, text, summary, picture and target.
 */
public class TopicOutlink implements Parcelable {
    public String title;

    public String text;

    public String desc;

    public String source;

    public String url;

    public Picture picture;

    public int style;

    public int type;

    public static final Parcelable.Creator<TopicOutlink> CREATOR = new TopicOutlinkCreator();

    public TopicOutlink() {
    }

    /**
     * style is the show type (1: picture and text in one card); type is the linked site's content
     * type (3: a video). Null gives null.
     */
    public static TopicOutlink parseTopicOutlink(TTopicOuterLinkBriefInfo info) {
        if (info == null) {
            return null;
        }
        TopicOutlink outlink = new TopicOutlink();
        outlink.title = info.title;
        outlink.text = info.text;
        outlink.desc = info.summary;
        outlink.source = info.source;
        outlink.url = info.jump_url;
        // A missing show_pic leaves picture null. writeParcelable accepts null, and readParcelable
        // then gives null back.
        outlink.picture = info.show_pic != null ? Picture.fromPicItem(info.show_pic) : null;
        outlink.style = info.show_type;
        outlink.type = info.site_content_type;
        return outlink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings may be null; writeString and readString keep a null as null.
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.desc);
        dest.writeString(this.source);
        dest.writeString(this.url);
        dest.writeParcelable(this.picture, flags);
        dest.writeInt(this.style);
        dest.writeInt(this.type);
    }

    /**
     * Reads in writeToParcel's order. Picture's class loader is passed so that readParcelable can
     * find the Picture class.
     */
    protected TopicOutlink(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.desc = in.readString();
        this.source = in.readString();
        this.url = in.readString();
        this.picture = in.readParcelable(Picture.class.getClassLoader());
        this.style = in.readInt();
        this.type = in.readInt();
    }
}
