/*
 * A stored record for one of the user's channels, keyed by pindaoId, that MyChannelAdapter shows.
 * The fields come from a TPindaoBriefInfo together with a level and a signed flag passed in
 * separately. updateNum drives the unread badge and is reset to 0 when the row is tapped.
 */
package com.tencent.gamebible.channel.mine.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;

import unnamed.OrderedRecord;

/**
 * Table version 3, stored through the OrderedRecord base class.
 */
@Table(version = 3)
public class ChannelBriefInfo extends OrderedRecord {
    @Key(order = 1)
    public long pindaoId;
    @Column
    public int updateNum;
    @Column
    public String channelIcon;
    @Column
    public String channelName;
    @Column
    public int channelType;
    @Column
    public long gameID;
    @Column
    public int level;
    @Column
    public boolean isSigned;

    public ChannelBriefInfo() {

    }

    /**
     * With a null pindaoBriefInfo, only level and isSigned are set, leaving the id at 0 and the
     * strings null.
     */
    public ChannelBriefInfo(TPindaoBriefInfo pindaoBriefInfo, int level, boolean isSigned) {
        if (pindaoBriefInfo != null) {
            this.pindaoId = pindaoBriefInfo.pindaoId;
            this.updateNum = pindaoBriefInfo.updateContentNum;
            this.channelIcon = pindaoBriefInfo.pindaoICon;
            this.channelName = pindaoBriefInfo.pindaoName;
            this.channelType = pindaoBriefInfo.iContentType;
            this.gameID = pindaoBriefInfo.gameId;
        }
        this.level = level;
        this.isSigned = isSigned;
    }
}
