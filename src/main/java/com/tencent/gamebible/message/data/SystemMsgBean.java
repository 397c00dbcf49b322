/*
 * Database row keyed by user id that stores the user's list of system MsgInfo messages.
 */
package com.tencent.gamebible.message.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * 消息中心系统消息(feeds消息)
 *
 */
@Table(version = 10)
public class SystemMsgBean {
    @Key(order = 1)
    public long uid;
    
    @Column
    public List<MsgInfo> list;
    
    public static final String SYSTEMMSG_UID = "uid";
}
