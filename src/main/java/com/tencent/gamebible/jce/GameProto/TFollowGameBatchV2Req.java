/*
 * Serializes a batch follow request that sends a list of game ids at tag 0; the list is omitted
 * when null and is optional on read.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 同时关注（订阅）多个游戏的请求
 */
public final class TFollowGameBatchV2Req  extends JceStruct{

	static ArrayList<Long> cache_gameIdList;
	//所有游戏ID列表
	public ArrayList<Long> gameIdList = null;
	public TFollowGameBatchV2Req() {

	}
	public void writeTo(JceOutputStream _os) {
		if(gameIdList!=null)
		_os.write(gameIdList, 0);
	}
	public void readFrom(JceInputStream _is) {
		// The one-element prototype tells the reader that the list holds Long values.
		if (cache_gameIdList == null) {
			cache_gameIdList = new ArrayList<Long>();
			cache_gameIdList.add(0L);
		}
		gameIdList = (ArrayList<Long>) _is.read(cache_gameIdList, 0, false);
	}
}
