/*
 * Turns a server TTopicBaseInfo record into a Parcelable topic that holds the common fields plus
 * one type-specific payload. parseTopicBase copies id, user and publish time, then uses type to
 * decode the type_content bytes into the payload field for that type. An unknown type, or a
 * payload that parses to null, makes the whole result null rather than a half-filled topic.
 * getContent reads the text back out of the payload for the text-bearing types. The Parcel
 * constructor and writeToParcel share one fixed field order, and every payload slot is written
 * whether or not it is set.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicOnekeyPunchInfo;
import com.tencent.gamebible.jce.GameBible.TTopicOuterLinkBriefInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPunchInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQAInfo;
import com.tencent.gamebible.jce.GameBible.TTopicVideoInfo;
import com.tencent.gamebible.login.BibleUserInfo;

import unnamed.ConditionalLog;

/**
 * 话题基本信息
 */
public class TopicBase implements Parcelable {
    static final String TAG = TopicBase.class.getSimpleName();
    /**
     * Selects the payload: 0 pictext, 1 outlink, 2 video, 3 punch, 4 onekeyPunch, 5 pua, 6 or 7
     * qaInfo; parseTopicBase rejects any other value.
     */
    public int type;

    public long topicId;
    public BibleUserInfo user;
    public long publishTime;

    public TopicPictext pictext;  // type == 0 是才有
    public TopicOutlink outlink;
    public TopicVideo video;  // type = 2的情况
    public TopicPunch punch;
    public TopicOnekeyPunch onekeyPunch;
    public TopicPUA pua;
    public TopicQAInfo qaInfo;

    /**
     * Only types 0, 1 and 2 yield text, taken from the matching payload; for example, a type-3
     * topic returns null even when punch is set, and a type-0 topic with a null pictext also
     * returns null.
     */
    public String getContent() {
        switch (type) {
            case 0:
                if (pictext != null)
                    return pictext.text;
                break;
            case 1:
                if (outlink != null)
                    return outlink.text;
                break;
            case 2:
                if (video != null)
                    return video.text;
                break;
        }
        return null;
    }

    /**
     * Returns null for null input, for a type outside 0 to 7, or when the chosen payload parses to
     * null, so a non-null result always has the payload field for its type filled.
     */
    public static TopicBase parseTopicBase(TTopicBaseInfo topicBaseInfo) {
        if (topicBaseInfo == null)
            return null;
        TopicBase topicBase = new TopicBase();
        topicBase.topicId = topicBaseInfo.topic_id;
        topicBase.user = BibleUserInfo.parseUserInfo(topicBaseInfo.user);
        topicBase.publishTime = topicBaseInfo.publish_time;
        // type is stored before the switch so the error logs below can report it.
        topicBase.type = topicBaseInfo.type;

        switch (topicBaseInfo.type) {
            case 0:
                // type_content is an encoded blob whose schema depends on type, so each case
                // decodes it with its own class before converting it.
                topicBase.pictext = TopicPictext.parseTopicPictext(JceUtils.decode(
                        TPictextInfoV2.class, topicBaseInfo.type_content));
                // A null pictext means decoding or conversion gave nothing, so the topic is
                // dropped and only logged.
                if (topicBase.pictext == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;
            case 1:
                topicBase.outlink = TopicOutlink.parseTopicOutlink(JceUtils.decode(
                        TTopicOuterLinkBriefInfo.class, topicBaseInfo.type_content));
                if (topicBase.outlink == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;
            case 2:
                topicBase.video = TopicVideo.parseTopicVideo(JceUtils.decode(
                        TTopicVideoInfo.class, topicBaseInfo.type_content));
                if (topicBase.video == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;

            case 3:
                topicBase.punch = TopicPunch.parseTopicPunch(JceUtils.decode(
                        TTopicPunchInfo.class, topicBaseInfo.type_content));
                if (topicBase.punch == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;

            case 4:
                topicBase.onekeyPunch = TopicOnekeyPunch.parseTopicOnekeyPunch(JceUtils.decode(
                        TTopicOnekeyPunchInfo.class, topicBaseInfo.type_content));
                if (topicBase.onekeyPunch == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;

            case 5:
                topicBase.pua = TopicPUA.parseTopicPUA(JceUtils.decode(
                        TTopicPUAGameInfo.class, topicBaseInfo.type_content));
                if (topicBase.pua == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;
            // Types 6 and 7 share the TTopicQAInfo schema and both fill qaInfo; type itself still
            // tells them apart.
            case 6:
            case 7: {
                topicBase.qaInfo = TopicQAInfo.parseTopicQAInfo(JceUtils.decode(
                        TTopicQAInfo.class, topicBaseInfo.type_content));
                if (topicBase.qaInfo == null) {
                    ConditionalLog.error(TAG,
                            "topic id " + topicBase.topicId + "'s type is error type:"
                                    + topicBase.type);
                    return null;
                }
                break;
            }
            // Any other type value is treated as unknown and logged, and the topic is dropped.
            default:
                ConditionalLog.error(TAG,
                        "topic id " + topicBase.topicId + "'s type is unknown type:"
                                + topicBase.type);
                return null;
        }

        return topicBase;
    }

    @Override
    public String toString() {
        // Only type, id and publish time are printed; user and payloads are left out.
        return "TopicBase{" +
                "type=" + type +
                ", topicId=" + topicId +
                ", publishTime=" + publishTime +
                '}';
    }

    /**
     * Leaves type at 0 and every payload null; parseTopicBase fills it afterwards.
     */
    public TopicBase() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added or moved in only
     * one of the two shifts every later read. Payloads written as null come back as null.
     */
    protected TopicBase(Parcel in) {
        topicId = in.readLong();
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be found.
        user = in.readParcelable(BibleUserInfo.class.getClassLoader());
        publishTime = in.readLong();
        type = in.readInt();
        pictext = in.readParcelable(TopicPictext.class.getClassLoader());
        outlink = in.readParcelable(TopicOutlink.class.getClassLoader());
        video = in.readParcelable(TopicVideo.class.getClassLoader());
        punch = in.readParcelable(TopicPunch.class.getClassLoader());
        onekeyPunch = in.readParcelable(TopicOnekeyPunch.class.getClassLoader());
        pua = in.readParcelable(TopicPUA.class.getClassLoader());
        qaInfo = in.readParcelable(TopicQAInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(topicId);
        dest.writeParcelable(user, flags);
        dest.writeLong(publishTime);
        dest.writeInt(type);
        dest.writeParcelable(pictext, flags);
        dest.writeParcelable(outlink, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(punch, flags);
        dest.writeParcelable(onekeyPunch, flags);
        dest.writeParcelable(pua, flags);
        dest.writeParcelable(qaInfo, flags);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild TopicBase objects from a
     * Parcel.
     */
    public static final Creator<TopicBase> CREATOR = new TopicBaseCreator();
}
