/*
 * Serializes a minimal follow entry: the game id at tag 0 and the name at tag 1. Both are written
 * unconditionally and both are required on read, unlike most structs here, which treat strings as
 * optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFollowGameSimpleInfo  extends JceStruct{

	public long gameId = 0L; //游戏ID
	public String gameName = ""; //游戏名称
	public TFollowGameSimpleInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		_os.write(gameName, 1);
	}
	public void readFrom(JceInputStream _is) {
		gameId = (long) _is.read(gameId, 0, true);
		gameName = (String) _is.readString(1, true);
	}
}
