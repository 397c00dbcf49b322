/*
 * Holds one channel's header data as a database row keyed by channelId, filled from a
 * TGetPindaoHeaderInfoRsp by create. The content-type, sign-state and member-status constants give
 * meaning to the matching int columns. getExtraValue reads optional string settings from the extra
 * map.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetPindaoHeaderInfoRsp;

import java.util.HashMap;

@Table(version = 10)
public class ChannelInfo {

    // 频道类型
    public static final int CONTENT_TYPE_PICTEXT = 0;// 图文频道
    public static final int CONTENT_TYPE_OUTLINK = 1;// 外链频道
    public static final int CONTENT_TYPE_PUNCH = 3;// 打卡频道
    public static final int CONTENT_TYPE_ONEKEY_PUNCH = 4;// 一键打卡频道
    public static final int CONTENT_TYPE_PGC = 5;// PGC类型频道
    public static final int CONTENT_TYPE_FRIEND = 6;// 好友类型频道

    public static final int SIGN_STATE_UNSIGN = 0;
    public static final int SIGN_STATE_SIGNED = 1;

    public static final int MEMBER_STATUS_UNJOINED = 0;
    public static final int MEMBER_STATUS_JOINED = 1;

    @Key(order = 1)
    public long channelId;// id

    @Column
    public int alreadySingUp;

    @Column
    public String bgPic;

    @Column
    public int contentType;

    @Column
    public int currentLevel;

    @Column
    public int curScore2NextLevelPercent;

    @Column
    public String icon;

    @Column
    public String name;

    @Column
    public int ranking;

    @Column
    public String creatorName;

    @Column
    public long creatorUid;

    @Column
    public int memberStatus;

    @Column
    public int memberNum;

    @Column
    public String substract;

    @Column
    public String tips;

    @Column
    public long gameId;

    @Column
    public int contSignDays;

    @Column
    public String unit;//频道自定义的打卡单位
    @Column
    public String honor;//成就
    @Column
    public int puchLimit;//打卡的个数上限

    @Column
    public HashMap<String, String> extra;

    /**
     * Copies the response fields one by one, some under new names: pindaoId becomes channelId,
     * subtract becomes substract, and iPunchDigitUpperLimit becomes puchLimit. extra is a new
     * HashMap copied from extraInfos, so later changes to one map do not affect the other. A null
     * extraInfos makes the copy constructor throw NullPointerException.
     */
    public static ChannelInfo create(TGetPindaoHeaderInfoRsp rspData) {
        ChannelInfo note = new ChannelInfo();

        note.channelId = rspData.pindaoId;
        note.name = rspData.name;
        note.substract = rspData.subtract;
        note.icon = rspData.icon;
        note.bgPic = rspData.backgroundPic;
        note.contentType = rspData.contentType;
        note.memberNum = rspData.memberNum;
        note.creatorUid = rspData.creatorUid;
        note.creatorName = rspData.creatorNickName;
        note.memberStatus = rspData.mermberStatus;
        note.tips = rspData.tips;
        note.gameId = rspData.gameId;
        note.alreadySingUp = rspData.alreadySignUp;
        note.contSignDays = rspData.contSignDays;
        note.currentLevel = rspData.currentLevel;
        note.curScore2NextLevelPercent = rspData.curScore2NextLevelPercent;
        note.ranking = rspData.ranking;
        note.unit = rspData.punchUnit;
        note.honor = rspData.honor;
        note.puchLimit = rspData.iPunchDigitUpperLimit;
        note.extra = new HashMap<>(rspData.extraInfos);
        return note;
    }

    /**
     * Returns null when the extra map is null or lacks the key; the activity uses this for
     * "publishBtnText".
     */
    public String getExtraValue(String key){
        return extra != null ? extra.get(key) : null;
    }

}
