/*
 * Candidate game entry as a JCE struct. Id, name and icon URL are required under tags 0 to 2, and
 * the game type int at tag 3 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCandidateGameDataItem extends JceStruct {
	
	// 游戏ID
	public long lGameId = 0L;
	// 游戏名称
	public String sGameName = "";
	// 游戏图标URL
	public String sGameIcon = "";
	// 游戏类型
	public int iGameType = 0;

	public TCandidateGameDataItem() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(lGameId, 0);
		outputStream.write(sGameName, 1);
		outputStream.write(sGameIcon, 2);
		// Type 0 is omitted and reads back as the current value, 0 on a new object, so it
		// round-trips.
		if (iGameType != 0) {
			outputStream.write(iGameType, 3);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		lGameId = inputStream.read(lGameId, 0, true);
		sGameName = inputStream.readString(1, true);
		sGameIcon = inputStream.readString(2, true);
		iGameType = inputStream.read(iGameType, 3, false);
	}
}
