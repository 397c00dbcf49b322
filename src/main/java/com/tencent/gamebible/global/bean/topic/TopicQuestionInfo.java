/*
 * Turns a TTopicQuestionInfo into a Parcelable question bean with its id, title, content, summary
 * and pictures, converting the picture items into a Picture list. The bean is written to and read
 * from a Parcel in one fixed field order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;

import java.util.ArrayList;

/**
 * The question of a Q&amp;A topic.
 */
public class TopicQuestionInfo implements Parcelable {
    public long id;

    public String title;

    public String content;

    public String summary;

    public ArrayList<Picture> picList;

    public static final Parcelable.Creator<TopicQuestionInfo> CREATOR = new TopicQuestionInfoCreator();

    public TopicQuestionInfo() {
    }

    /**
     * Null gives null.
     */
    public static TopicQuestionInfo fromTopicQuestionInfo(TTopicQuestionInfo info) {
        if (info == null) {
            return null;
        }
        TopicQuestionInfo question = new TopicQuestionInfo();
        question.id = info.question_id;
        question.title = info.title;
        question.content = info.content;
        question.summary = info.summary;
        // A null pic_list stays null rather than becoming an empty list.
        question.picList = info.pic_list != null ? Picture.fromPicItemList(info.pic_list) : null;
        return question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.summary);
        // writeTypedList writes a null list as a count of -1, and createTypedArrayList reads that
        // back as null, so a missing list survives the round trip.
        dest.writeTypedList(this.picList);
    }

    protected TopicQuestionInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.summary = in.readString();
        this.picList = in.createTypedArrayList(Picture.CREATOR);
    }
}
