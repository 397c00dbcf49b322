/*
 * Persistable record for one active channel member, keyed by uid and copied field by field from a
 * TPindaoActiveUserItem. A null item leaves every field at its default: uid and level 0, strings
 * null.
 */
package com.tencent.gamebible.channel.dataview.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoActiveUserItem;

import unnamed.OrderedRecord;

@Table(version=2)
public class ChannelActiveMemberInfo extends OrderedRecord {
    @Key(order = 1)
    public long uid;
    @Column
    public String userFace;
    @Column
    public String nickName;
    @Column
    public String desc;
    @Column
    public int level;

    public ChannelActiveMemberInfo() {}

    public ChannelActiveMemberInfo(TPindaoActiveUserItem item) {
        if (null != item) {
            uid = item.uid;
            userFace = item.sIcon;
            nickName = item.sName;
            desc = item.sTips;
            level = item.iLevel;
        }
    }
}
