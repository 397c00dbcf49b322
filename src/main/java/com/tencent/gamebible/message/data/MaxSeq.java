/*
 * Database row keyed by user id that stores a maximum message seq with a list of messages;
 * MAXSEQ_UID holds the key field's name.
 */
package com.tencent.gamebible.message.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * 最大seq缓存
 *
 */
@Table(version = 19)
public class MaxSeq {
    @Key(order = 1)
    public long uid;
    
    @Column
    public long maxSeq;
    
    @Column
    public List<MsgInfo> list;
    
    public static final String MAXSEQ_UID = "uid";
}
