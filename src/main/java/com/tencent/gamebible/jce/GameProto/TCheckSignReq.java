/*
 * Serializes a request carrying one game id at tag 0, which is always written and is required on
 * read, so a stream missing it fails to decode.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 查询是否已经签约了某款游戏
 */
public final class TCheckSignReq  extends JceStruct{

	//游戏ID
	public long id = 0L;
	public TCheckSignReq() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(id, 0);
	}
	public void readFrom(JceInputStream _is) {
		id = (long) _is.read(id, 0, true);
	}
}
