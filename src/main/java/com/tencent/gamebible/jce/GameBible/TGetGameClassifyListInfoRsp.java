/*
 * Response with a page of game briefs, an end-of-page flag and the index reached. gameInfoList is
 * always written and required on read; the flag and index are optional and built through the
 * static prototype list for tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGameClassifyListInfoRsp extends JceStruct {

	static ArrayList<TGameBriefInfo> cache_gameInfoList;
	public ArrayList<TGameBriefInfo> gameInfoList = null;
	/**
	 * Defaults to true and is written only when false, so on a fresh object a missing tag 1
	 * decodes as the last page. A sender with more pages must therefore write false explicitly.
	 */
	public boolean isEndPage = true;
	public int endIndex = 0;

	public TGetGameClassifyListInfoRsp() {
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(gameInfoList, 0);
		if (isEndPage != true) {
			jceOutputStream.write(isEndPage, 1);
		}
		if (endIndex != 0) {
			jceOutputStream.write(endIndex, 2);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		if (cache_gameInfoList == null) {
			cache_gameInfoList = new ArrayList<TGameBriefInfo>();
			TGameBriefInfo info = new TGameBriefInfo();
			cache_gameInfoList.add(info);
		}
		gameInfoList = (ArrayList<TGameBriefInfo>) jceInputStream.read(cache_gameInfoList, 0, true);
		isEndPage = jceInputStream.read(isEndPage, 1, false);
		endIndex = jceInputStream.read(endIndex, 2, false);
	}
}
