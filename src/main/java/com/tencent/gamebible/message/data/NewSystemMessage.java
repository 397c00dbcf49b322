/*
 * Database row keyed by user id that stores an unread count, the current max seq, the latest
 * MsgInfo and a jump flag.
 */
package com.tencent.gamebible.message.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

/**
 * 消息中心系统消息(feeds消息)
 *
 */
@Table(version = 17)
public class NewSystemMessage {

	@Key(order = 1)
	public long uid;
	@Column
	public int newMsgNum; // 未读消息数
	@Column
	public long maxSeq; // 当前最大seq，
	@Column
	public MsgInfo msg;  //最新一条消息
	@Column
	public boolean isJumpToDetailPage = false;

	public static final String UID = "uid";
}
