/*
 * A channel icon URL stored together with the game and the channel type it belongs to.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import unnamed.OrderedRecord;

@Table(version = 3)
public class ChannelIcon extends OrderedRecord {

	/**
	 * These are the column names used for relativeGameId and channelType, exposed as constants so
	 * other code can use the same names.
	 */
	public static final String COLUMN_RELATIVE_GAMEID = "gameId";

	public static final String COLUMN_CHANNEL_TYPE = "channel_type";

	@Column
	public String iconUrl;

	@Column(name = COLUMN_RELATIVE_GAMEID)
	public long relativeGameId;

	@Column(name = COLUMN_CHANNEL_TYPE)
	public int channelType;

	@Key(order = 3)
	@SuppressWarnings("unused")
	private int id;
}
