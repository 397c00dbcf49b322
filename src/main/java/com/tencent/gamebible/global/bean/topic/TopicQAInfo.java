package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicQAInfo;

public class TopicQAInfo implements Parcelable {
    public TopicQuestionInfo question;
    public TopicAnswerInfo answer;

    /**
     * qaInfo must not be null. answer and question are converted independently, so their order
     * here does not matter; a question not answered yet keeps a null answer.
     */
    public static TopicQAInfo parseTopicQAInfo(TTopicQAInfo qaInfo) {
        TopicQAInfo topicQAInfo = new TopicQAInfo();
        topicQAInfo.answer = qaInfo.answer != null ? TopicAnswerInfo.fromTopicAnswerInfo(qaInfo.answer) : null;
        topicQAInfo.question = TopicQuestionInfo.fromTopicQuestionInfo(qaInfo.question);
        return topicQAInfo;
    }

    public TopicQAInfo() {
    }

    /**
     * question is read before answer, matching writeToParcel; swapping only one side mixes them
     * up.
     */
    protected TopicQAInfo(Parcel in) {
        question = in.readParcelable(TopicQuestionInfo.class.getClassLoader());
        answer = in.readParcelable(TopicAnswerInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(question, flags);
        dest.writeParcelable(answer, flags);
    }

    public static final Creator<TopicQAInfo> CREATOR = new TopicQAInfoCreator();
}
