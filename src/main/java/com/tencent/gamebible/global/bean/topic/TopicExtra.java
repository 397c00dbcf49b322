/*
 * Holds a topic's counters, links, flags and publishing-channel details, built from a
 * TTopicExtraInfo server record and carried through Parcels. parseTopicExtra decodes
 * channel_content into pindao when publishChannel is 0 or into game when it is 1; any other
 * channel leaves both null. Integer flags from the server become booleans by comparing with 1. The
 * Parcel constructor must read fields in the order writeToParcel writes them, and in both,
 * userMedalBriefInfo comes last rather than where it is declared.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicGame;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;

/**
 * 话题额外信息
 */
public class TopicExtra implements Parcelable {
    /**
     * Chooses how channel_content is decoded: 0 as a TTopicPindao, 1 as a TTopicGame.
     */
    public int publishChannel;

    public TopicPindao pindao; // publishChannel == 0时才有
    public TopicGame game; // publishChannel == 1时才有

    public int praiseNum; // 点赞数
    public int reviewNum; // 评论数
    public int viewNum; // 话题浏览数

    public String shareUrl; // 分享链接
    public String jumpUrl; // 跳转链接

    public boolean praiseFlag; // 是否已赞

    public boolean isTop; // 是否是置顶话题

    // is_forbidden 为 1 时封禁
    public boolean isForbidden;

    public UserMedalBriefInfo userMedalBriefInfo;

    public int userPindaoLevel;

    public int followNum; // 关注数

    public boolean quesOwnerPraiseFlag; // 问题是否被发布者赞过

    // 话题打标
    public String operateTag;

    /**
     * topicExtraInfo must not be null, as it is dereferenced at once.
     */
    public static TopicExtra parseTopicExtra(TTopicExtraInfo topicExtraInfo) {
        TopicExtra topicExtra = new TopicExtra();
        topicExtra.publishChannel = topicExtraInfo.publish_channel;
        // At most one of pindao and game is filled; the other keeps its null default.
        if (topicExtra.publishChannel == 0) {
            topicExtra.pindao = TopicPindao.parseTopicPindao(JceUtils.decode(
                    TTopicPindao.class, topicExtraInfo.channel_content));
        } else if (topicExtra.publishChannel == 1) {
            topicExtra.game = TopicGame.parseTopicGame(JceUtils.decode(
                    TTopicGame.class, topicExtraInfo.channel_content));
        }

        topicExtra.praiseNum = topicExtraInfo.praise_num;
        topicExtra.reviewNum = topicExtraInfo.review_num;
        topicExtra.viewNum = topicExtraInfo.view_num;

        topicExtra.shareUrl = topicExtraInfo.share_url;
        topicExtra.jumpUrl = topicExtraInfo.jump_url;
        topicExtra.praiseFlag = topicExtraInfo.praise_flag;

        topicExtra.isTop = topicExtraInfo.is_top;
        // Only exactly 1 counts as forbidden; for example 0 or 2 both give false.
        topicExtra.isForbidden = (topicExtraInfo.is_forbidden == 1);

        topicExtra.userMedalBriefInfo = UserMedalBriefInfo.parseUserMedalBriefInfo(topicExtraInfo.user_medal_brief_info);

        topicExtra.userPindaoLevel = topicExtraInfo.user_pindao_level;
        topicExtra.followNum = topicExtraInfo.follow_num;

        // Same rule: only 1 becomes true.
        topicExtra.quesOwnerPraiseFlag = topicExtraInfo.ques_owner_praise_flag == 1;

        topicExtra.operateTag = topicExtraInfo.operate_tag;

        return topicExtra;
    }

    public TopicExtra() {
    }

    protected TopicExtra(Parcel in) {
        publishChannel = in.readInt();
        pindao = in.readParcelable(TopicPindao.class.getClassLoader());
        game = in.readParcelable(TopicGame.class.getClassLoader());
        praiseNum = in.readInt();
        reviewNum = in.readInt();
        viewNum = in.readInt();
        shareUrl = in.readString();
        jumpUrl = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true, matching the 1/0
        // writes below.
        praiseFlag = in.readByte() != 0;
        isTop = in.readByte() != 0;
        isForbidden = in.readByte() != 0;
        userPindaoLevel = in.readInt();
        followNum = in.readInt();
        quesOwnerPraiseFlag = in.readByte() != 0;
        operateTag = in.readString();
        // Read last because writeToParcel writes it last, not in its declared position.
        userMedalBriefInfo = in.readParcelable(UserMedalBriefInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the Parcel constructor relies on; change both together.
        dest.writeInt(publishChannel);
        dest.writeParcelable(pindao, flags);
        dest.writeParcelable(game, flags);
        dest.writeInt(praiseNum);
        dest.writeInt(reviewNum);
        dest.writeInt(viewNum);
        dest.writeString(shareUrl);
        dest.writeString(jumpUrl);
        dest.writeByte((byte) (praiseFlag ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeByte((byte) (isForbidden ? 1 : 0));
        dest.writeInt(userPindaoLevel);
        dest.writeInt(followNum);
        dest.writeByte((byte) (quesOwnerPraiseFlag ? 1 : 0));
        dest.writeString(operateTag);
        dest.writeParcelable(userMedalBriefInfo, flags);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild TopicExtra objects.
     */
    public static final Creator<TopicExtra> CREATOR = new TopicExtraCreator();
}
