/*
 * Response with the list of game classifications and an optional featured game brief. The list
 * under tag 0 is always written and required on read. showGameInfo under tag 1 is written only
 * when non-null and read as optional. readFrom builds both static prototypes lazily, each just
 * before the read that needs it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏分类信息返回
 *
 */
public final class TGetGameClassifyInfoRsp extends JceStruct {

	static ArrayList<TGameClassifyInfo> cache_classifyInfoList;
	static TGameBriefInfo cache_showGameInfo;

	public ArrayList<TGameClassifyInfo> classifyInfoList = null;
	public TGameBriefInfo showGameInfo = null;

	public TGetGameClassifyInfoRsp() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(classifyInfoList, 0);
		if (showGameInfo != null) {
			jceOutputStream.write(showGameInfo, 1);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_classifyInfoList == null) {
			cache_classifyInfoList = new ArrayList<TGameClassifyInfo>();
			TGameClassifyInfo info = new TGameClassifyInfo();
			cache_classifyInfoList.add(info);
		}
		classifyInfoList = (ArrayList<TGameClassifyInfo>) jceInputStream
		        .read(cache_classifyInfoList, 0, true);
		// The prototype TGameBriefInfo tells the stream which struct to decode for tag 1.
		if (cache_showGameInfo == null) {
			cache_showGameInfo = new TGameBriefInfo();
		}
		showGameInfo = (TGameBriefInfo) jceInputStream.read(cache_showGameInfo, 1, false);
	}

}
