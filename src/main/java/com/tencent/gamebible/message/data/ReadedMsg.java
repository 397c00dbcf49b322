/*
 * Database row keyed by user id that stores a list of read-message identifiers as strings.
 */
package com.tencent.gamebible.message.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * 消息已读缓存
 *
 */
@Table(version = 6)
public class ReadedMsg {
    @Key(order = 1)
    public long uid;
    
    @Column
    public List<String> readedMsglist;
    
    public static final String REARED_MSG_UID = "uid";
}
