/*
 * Game summary stored as a table row and passed between activities as a Parcelable;
 * CreateChannelActivity reads one from the result of SelectGameActivity. Its identity is the
 * gameId alone.
 */
package com.tencent.gamebible.channel.creation;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import unnamed.OrderedRecord;

@Table(version = 4)
public class SimpleGameInfo extends OrderedRecord implements Parcelable {

	/**
	 * 最近玩过的
	 */
	public static final int GAMETYPE_RECENT_PLAY = 0;

	/**
	 * 热门游戏
	 */
	public static final int GAMETYPE_HOT_GAMES = 1;

	public static final Parcelable.Creator<SimpleGameInfo> CREATOR = new SimpleGameInfoCreator();

	@Key(order = 1)
	public long gameId;

	@Column
	public String gameName;

	@Column
	public String gameIconUrl;

	@Column
	public int gameType;

	/**
	 * empty constructor
	 */
	public SimpleGameInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the order in which SimpleGameInfoCreator reads the fields
		// back.
		dest.writeLong(gameId);
		dest.writeString(gameName);
		dest.writeString(gameIconUrl);
		dest.writeInt(gameType);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SimpleGameInfo info = (SimpleGameInfo) o;

		return gameId == info.gameId;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits; for example, gameId 0x100000002 gives 1 ^ 2 = 3,
		// consistent with equals comparing only gameId.
		return (int) (gameId ^ (gameId >>> 32));
	}
}
