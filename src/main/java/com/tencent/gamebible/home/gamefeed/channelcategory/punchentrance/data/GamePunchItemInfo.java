/*
 * Describes one entry of a game's punch-in list and the layout style it should take. create copies
 * a server punch record and picks the style with transTypePunch, createmMoreItem makes the
 * trailing "more" entry, and the second transTypePunch recomputes the style from an already built
 * item. The object travels through a Parcel via GamePunchItemInfoCreator and is also marked for
 * table storage.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TGamePunchInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;

@Table(version = 3)
public class GamePunchItemInfo implements Parcelable {
    /**
     * Style values 0 to 5 are what punchType stores and what transTypePunch returns; only
     * createmMoreItem produces TYPE_MORE.
     */
    public static final int TYPE_PUNCH = 0; // 打卡的Item布局

    /**
     * 一键关注打卡的频道
     */
    public static final int TYPE_ONEKEY_PUNCH = 1; // 一键关注的频道且需要打卡

    /**
     * 没有打卡的item
     */
    public static final int TYPE_PUNCH_NONE = 2; // 没有开启频道

    public static final int TYPE_ONEKEY_NONE = 3; // 不需要打卡的样式

    /**
     * 未关注的item，需要用户添加
     */
    public static final int TYPE_NEED_ADD = 4; // 关注服务器下发的数据,需要添加

    /**
     * 添加更多item
     */
    public static final int TYPE_MORE = 5; // 更多的item

    /**
     * create never sets this key, so items built from the server keep 0 unless it is assigned
     * elsewhere.
     */
    @Key(order = 3)
    public long _id;                        // 主键id
    @Column
    public TTopicPindao pindaoInfo = null;  // 频道信息
    @Column
    public Topic topic;                     // 话题信息
    @Column
    public int today_count = 0;             // 今日打卡数
    @Column
    public long time_stamp = 0;             // 打卡时间戳
    @Column
    public int total_day = 0;               // 总打卡天数
    @Column
    public int continuity_day = 0;          // 连续打卡天数
    @Column
    public int rank = 0;                    // 排名
    @Column
    public int total_user_num = 0;          // 总打卡人数
    @Column
    public String punch_unit = "";          // 打卡单位
    @Column
    public boolean is_follow = true;        // 现在关注或者等级情况
    @Column
    public int punch_digit_upper_limit = 0; // 打卡上限

    /**
     * Defaults to TYPE_PUNCH, so an item made from a null record, or with no other rule matching,
     * uses the plain punch layout.
     */
    @Column
    public int punchType = TYPE_PUNCH; // 打卡样式

    public GamePunchItemInfo() {

    }

    /**
     * A null record yields an item with all defaults; otherwise fields are copied one for one and
     * the topic is converted before the style is chosen, because transTypePunch needs the
     * converted topic.
     */
    public static GamePunchItemInfo create(TGamePunchInfo info) {
        GamePunchItemInfo item = new GamePunchItemInfo();
        if (info != null) {
            item.pindaoInfo = info.pindaoInfo;
            item.topic = Topic.fromTopicInfo(info.topicInfo);

            item.today_count = info.today_count;
            item.time_stamp = info.time_stamp;
            item.total_day = info.total_day;
            item.continuity_day = info.continuity_day;
            item.rank = info.rank;
            item.total_user_num = info.total_user_num;
            item.punch_unit = info.punch_unit;
            item.is_follow = info.is_follow;
            item.punch_digit_upper_limit = info.punch_digit_upper_limit;

            item.punchType = transTypePunch(info, item.topic);
        }
        return item;
    }

    /**
     * Sets only the style; every data field keeps its default.
     */
    public static GamePunchItemInfo createmMoreItem() {
        GamePunchItemInfo item = new GamePunchItemInfo();
        item.punchType = TYPE_MORE;
        return item;
    }

    /**
     * 转换Item状态模式
     */
    public static int transTypePunch(TGamePunchInfo punchInfo, Topic topic) {
        // punchInfo must be non-null since it is read without a check. An unfollowed channel
        // always gives TYPE_NEED_ADD. A followed one with channel info and no topic gives
        // TYPE_ONEKEY_NONE for pindao_type 4, else TYPE_PUNCH_NONE. With a topic, pindao_type 4
        // gives TYPE_ONEKEY_PUNCH and others stay TYPE_PUNCH. Example: followed, pindao_type 4,
        // topic present, result 1. Followed with no channel info stays TYPE_PUNCH.
        int punchType = TYPE_PUNCH;

        if (!punchInfo.is_follow) {
            punchType = TYPE_NEED_ADD;
        } else if (punchInfo.pindaoInfo != null) {
            if (punchInfo.topicInfo == null || topic == null) {
                if (punchInfo.pindaoInfo.pindao_type == 4) {
                    punchType = TYPE_ONEKEY_NONE;
                } else {
                    punchType = TYPE_PUNCH_NONE;
                }
            } else {
                if (punchInfo.pindaoInfo.pindao_type == 4) {
                    punchType = TYPE_ONEKEY_PUNCH;
                }
            }
        }

        return punchType;
    }
    /**
     * 转换Item状态模式
     */
    public static int transTypePunch(GamePunchItemInfo punchInfo) {
        // Same rules as the overload above but ignores is_follow and checks only the stored topic,
        // so it never returns TYPE_NEED_ADD or TYPE_MORE. Example: pindao_type 2 with a null topic
        // gives TYPE_PUNCH_NONE (2).
        int punchType = TYPE_PUNCH;

        if (punchInfo.pindaoInfo != null) {
            if (punchInfo.topic == null) {
                if (punchInfo.pindaoInfo.pindao_type == 4) {
                    punchType = TYPE_ONEKEY_NONE;
                } else {
                    punchType = TYPE_PUNCH_NONE;
                }
            } else {
                if (punchInfo.pindaoInfo.pindao_type == 4) {
                    punchType = TYPE_ONEKEY_PUNCH;
                }
            }
        }

        return punchType;
    }

    /**
     * Field order must mirror writeToParcel exactly. The channel info goes through Java
     * serialization, and is_follow travels as a byte where any non-zero value reads back as true.
     */
    protected GamePunchItemInfo(Parcel in) {
        _id = in.readLong();
        pindaoInfo = (TTopicPindao) in.readSerializable();
        topic = in.readParcelable(Topic.class.getClassLoader());
        today_count = in.readInt();
        time_stamp = in.readLong();
        total_day = in.readInt();
        continuity_day = in.readInt();
        rank = in.readInt();
        total_user_num = in.readInt();
        punch_unit = in.readString();
        is_follow = in.readByte() != 0;
        punch_digit_upper_limit = in.readInt();

        punchType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeSerializable(pindaoInfo);
        dest.writeParcelable(topic, flags);
        dest.writeInt(today_count);
        dest.writeLong(time_stamp);
        dest.writeInt(total_day);
        dest.writeInt(continuity_day);
        dest.writeInt(rank);
        dest.writeInt(total_user_num);
        dest.writeString(punch_unit);
        dest.writeByte((byte) (is_follow ? 1 : 0));
        dest.writeInt(punch_digit_upper_limit);

        dest.writeInt(punchType);
    }

    public static final Creator<GamePunchItemInfo> CREATOR = new GamePunchItemInfoCreator();
}
