/*
 * One stored record per channel, keyed by channelId, holding the user's punch info and the rank
 * list. nextIndex has no @Column annotation, unlike the other fields.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPunchRankNode;
import com.tencent.gamebible.jce.GameBible.TUserPunchInfo;

import java.util.ArrayList;

@Table(version = 1)
public class PunchRankListData
{
    @Key(order=1)
    public long channelId;
    @Column
    public TUserPunchInfo userPunchInfo;
    @Column
    public ArrayList<TPunchRankNode> rankList;
    public int nextIndex;
}
