/*
 * Database table row holding one score-level response, with user id and channel id both marked as
 * key fields and the response stored as a column.
 */
package com.tencent.gamebible.channel.infopage.medal.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

@Table(version = 1)
public class ChannelScoreLvInfo {

    @Key(order = 1)
    public long uId;
    @Key(order = 1)
    public long channelId;
    @Column
    public TGetUserPindaoScoreLevelInfoRsp levelInfo;

}
