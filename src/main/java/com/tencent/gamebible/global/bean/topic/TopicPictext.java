/*
 * Holds a picture-text topic's text and picture list, converted from a TPictextInfoV2 record and
 * carried through a Parcel. TopicBase fills it for type 0 and returns its text from getContent.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;

import java.util.ArrayList;

/**
 * 图文消息
 */
public class TopicPictext implements Parcelable {
    public String text;
    public ArrayList<Picture> picList;

    public static TopicPictext parseTopicPictext(TPictextInfoV2 tPictext) {
        // Null input gives null, which TopicBase treats as a failed type-0 topic.
        if (tPictext == null)
            return null;
        TopicPictext pictext = new TopicPictext();
        pictext.text = tPictext.text;
        pictext.picList = Picture.fromPicItemList(tPictext.pic_list);
        return pictext;
    }

    public TopicPictext() {
    }

    protected TopicPictext(Parcel in) {
        text = in.readString();
        // Rebuilds the list with Picture.CREATOR, matching the writeTypedList in writeToParcel.
        picList = in.createTypedArrayList(Picture.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeTypedList(picList);
    }

    public static final Creator<TopicPictext> CREATOR = new TopicPictextCreator();
}
