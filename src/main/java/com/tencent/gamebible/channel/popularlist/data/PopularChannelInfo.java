/*
 * Stores one popular channel as a table row, keyed by pindaoId and tagged with the game it was
 * fetched for. The table is version 4. The second constructor copies the display fields from a
 * server TPindaoSimpleInfo.
 */
package com.tencent.gamebible.channel.popularlist.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;

import unnamed.OrderedRecord;

/**
 * 热门频道详细信息
 */
@Table(version = 4)
public class PopularChannelInfo extends OrderedRecord {
    @Column
    public long gameId;
    @Key(order = 1)
    public long pindaoId;
    @Column
    public String pindaoName;
    @Column
    public String pindaoIcon;
    @Column
    public String desc;
    @Column
    public int memberNum;
    @Column
    public int topicNum;
    @Column
    public int contentType;


    public PopularChannelInfo() {
    }

    public PopularChannelInfo(long gameId, TPindaoSimpleInfo pindao) {
        this.gameId = gameId;
        // With a null pindao only gameId is set: pindaoId and the counts stay 0 and the strings
        // stay null.
        if (pindao != null) {
            pindaoId = pindao.pindaoId;
            pindaoName = pindao.pindaoName;
            pindaoIcon = pindao.pindaoIcon;
            desc = pindao.desc;
            memberNum = pindao.memberNum;
            topicNum = pindao.topicNum;
            contentType = pindao.contentType;
        }
    }
}
