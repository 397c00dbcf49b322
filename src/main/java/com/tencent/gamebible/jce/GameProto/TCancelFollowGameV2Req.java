/*
 * Serializes a single-field request whose game id at tag 0 is optional: a zero id is not written
 * and reads back as the field's current value.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 取消关注某个游戏的请求
 */
public final class TCancelFollowGameV2Req  extends JceStruct{

	//游戏ID
	public long gameId = 0L;
	public TCancelFollowGameV2Req() {

	}
	public void writeTo(JceOutputStream _os) {
		if(gameId!=0)
		_os.write(gameId, 0);
	}
	public void readFrom(JceInputStream _is) {
		gameId = (long) _is.read(gameId, 0, false);
	}
}
