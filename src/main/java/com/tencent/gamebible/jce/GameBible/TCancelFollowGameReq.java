/*
 * Carries one game id as an optional long under tag 0. A zero id is not written, and it reads back
 * as the current value, 0 on a new object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelFollowGameReq extends JceStruct {

	public long gameId = 0L;

	public TCancelFollowGameReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		if (gameId != 0L) {
			outputStream.write(gameId, 0);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		gameId = inputStream.read(gameId, 0, false);
	}
}
