/*
 * Table entity with a single long column, feedId, marked as its key; it records which PGC feeds
 * have been read.
 */
package com.tencent.gamebible.channel.feed.data;

import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

/**
 * 记录PGC已读的表
 */
@Table(version = 2)
public class PGCReadRecord {

	@Key(order = 1)
	public long feedId;

}
