/*
 * Holds one user's medal record as a database row keyed by uid: the medal list, brief user info
 * and a hint string, mapped through the Table, Key and Column annotations.
 */
package com.tencent.gamebible.medal.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;

import java.util.List;

/**
 * 勋章bean
 */
@Table(version = 5)
public class MedalBean {
    /**
     * Name of the key column, matching the uid field below.
     */
    public static final String UER_UID = "uid";

    @Key(order = 1)
    public long uid;
    @Column
    public List<TPlayerMedalInfo> list;
    @Column
    public TBriefUserInfo userInfo;
    @Column
    public String medalHint;
}
