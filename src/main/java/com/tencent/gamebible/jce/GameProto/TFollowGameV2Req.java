/*
 * Serializes a follow request for one game. The id at tag 0 is written only when nonzero and is
 * read as optional, matching the layout of TCancelFollowGameV2Req.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 关注（订阅）某个游戏的请求
 */
public final class TFollowGameV2Req  extends JceStruct{

	//游戏ID
	public long gameId = 0L;
	public TFollowGameV2Req() {

	}
	public void writeTo(JceOutputStream _os) {
		if(gameId!=0)
		_os.write(gameId, 0);
	}
	public void readFrom(JceInputStream _is) {
		gameId = (long) _is.read(gameId, 0, false);
	}
}
