/*
 * Batch response mapping each game id to its full info, written unconditionally and required on
 * read under tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取游戏信息返回
 *
 */
public final class TGetGameInfoBatchRsp extends JceStruct {

	/**
	 * Static prototype map with a single 0L to default TGameAllInfo entry that tells the stream
	 * the key and value types; it is created on the first readFrom.
	 */
	static Map<Long, TGameAllInfo> cache_mapGameInfo;

	public Map<Long, TGameAllInfo> mapGameInfo = null;

	public TGetGameInfoBatchRsp() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(mapGameInfo, 0);
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_mapGameInfo == null) {
			cache_mapGameInfo = new HashMap<Long, TGameAllInfo>();
			long gameId = 0;
			TGameAllInfo info = new TGameAllInfo();
			cache_mapGameInfo.put(gameId, info);
		}
		mapGameInfo = (Map<Long, TGameAllInfo>) jceInputStream
		        .read(cache_mapGameInfo, 0, true);
	}
}
