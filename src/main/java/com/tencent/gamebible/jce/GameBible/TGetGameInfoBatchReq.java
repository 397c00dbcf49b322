/*
 * Request naming the games to fetch in one batch; vecGameId is always written under tag 0 and
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏信息请求
 *
 */
public final class TGetGameInfoBatchReq extends JceStruct {

	/**
	 * Prototype list with one boxed 0L that types the tag 0 elements as Long; it is built on the
	 * first readFrom and shared by all instances.
	 */
	static ArrayList<Long> cache_vecGameId;

	public ArrayList<Long> vecGameId = null;

	public TGetGameInfoBatchReq() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(vecGameId, 0);
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_vecGameId == null) {
			cache_vecGameId = new ArrayList<Long>();
			long gameId = 0;
			cache_vecGameId.add(gameId);
		}
		vecGameId = (ArrayList<Long>) jceInputStream.read(cache_vecGameId, 0, true);
	}

}
