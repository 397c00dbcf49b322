/*
 * Persistable record for one entry of the added-members list, keyed by channelId and copied from a
 * TPindaoIncrementListItem. addedNum stays a string, and AddedMemberInfoCtrl partly colors it.
 * rank selects the header's rank badge. A null item leaves every field at its default, so rank 0
 * shows "--".
 */
package com.tencent.gamebible.channel.dataview.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoIncrementListItem;

import unnamed.OrderedRecord;

@Table(version=3)
public class ChannelAddedMemberInfo extends OrderedRecord {
    @Column
    public String channelIcon;
    @Key(order = 1)
    public long channelId;
    @Column
    public String channelName;
    @Column
    public String desc;
    @Column
    public String addedNum;
    @Column
    public int rank;
    @Column
    public int contentType;

    public ChannelAddedMemberInfo() {}

    public ChannelAddedMemberInfo(TPindaoIncrementListItem item) {
        if (null != item) {
            channelIcon = item.sIcon;
            channelId = item.lPindaoId;
            channelName = item.sPindaoName;
            desc = item.sTips;
            addedNum = item.sIncrement;
            rank = item.iRank;
            contentType = item.iContentType;
        }
    }
}
