/*
 * Cached row for one channel in the PK ranking, keyed by channelId, holding its name, icon URL,
 * total points and rank.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class ChannelPKRankingInfo {

    @Key(order = 1)
    public long channelId;

    @Column
    public String channelName;

    @Column
    public String channelIcon;

    /**
     * 总积分
     */
    @Column
    public int point;

    /**
     * 排名
     */
    @Column
    public int rank;

}
