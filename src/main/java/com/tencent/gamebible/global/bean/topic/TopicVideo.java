/*
 * Copies a TTopicVideoInfo into a Parcelable video bean, mapping video_pic to a Picture cover,
 * video_url to url and src_url to recordUrl. The bean's eight fields pass through a Parcel in one
 * fixed order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicVideoInfo;

/**
 * A video topic: its cover, title and text, and where it plays from.
 */
public class TopicVideo implements Parcelable {
    public String title;

    public String text;

    public String source;

    public Picture cover;

    public int type;

    public String url;

    public String recordUrl;

    public String tag;

    public static final Parcelable.Creator<TopicVideo> CREATOR = new TopicVideoCreator();

    public TopicVideo() {
    }

    /**
     * type 0 is live, 1 a plain url, 2 a VOD video played by the topic id. recordUrl is the
     * recording's source url. Null gives null.
     */
    public static TopicVideo parseTopicVideo(TTopicVideoInfo info) {
        if (info == null) {
            return null;
        }
        TopicVideo video = new TopicVideo();
        video.title = info.title;
        video.text = info.text;
        video.source = info.source;
        // Without video_pic the cover stays null, and the parcel carries that null Parcelable back
        // as null.
        video.cover = info.video_pic != null ? Picture.fromPicItem(info.video_pic) : null;
        video.type = info.type;
        video.url = info.video_url;
        video.recordUrl = info.src_url;
        video.tag = info.tag;
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.source);
        dest.writeParcelable(this.cover, flags);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.recordUrl);
        dest.writeString(this.tag);
    }

    /**
     * Must match writeToParcel field for field (title, text, source, cover, type, url, recordUrl,
     * tag); any mismatch shifts every later value.
     */
    protected TopicVideo(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.source = in.readString();
        this.cover = in.readParcelable(Picture.class.getClassLoader());
        this.type = in.readInt();
        this.url = in.readString();
        this.recordUrl = in.readString();
        this.tag = in.readString();
    }
}
