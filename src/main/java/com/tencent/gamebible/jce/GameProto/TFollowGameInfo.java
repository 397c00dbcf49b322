/*
 * Bundles a followed game's TGameSimpleInfo at tag 0 with optional lists of hot tags at tag 1 and
 * hot picture-text posts at tag 2. The game info is always written and is required when reading,
 * while each list is skipped on write when null. readFrom builds static prototypes lazily so the
 * reader knows each element type.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;

import java.util.ArrayList;

public final class TFollowGameInfo  extends JceStruct{

	static TGameSimpleInfo cache_stGameSimpleInfo;
	//游戏基本信息
	public TGameSimpleInfo stGameSimpleInfo = null;
	static ArrayList<TTagBriefInfo> cache_popTagInfoList;
	//热门标签
	public ArrayList<TTagBriefInfo> popTagInfoList = null;
	static ArrayList<TPictextBaseInfo> cache_hotPictextList;
	//热门图文
	public ArrayList<TPictextBaseInfo> hotPictextList = null;
	public TFollowGameInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(stGameSimpleInfo, 0);
		if(popTagInfoList!=null)
		_os.write(popTagInfoList, 1);
		if(hotPictextList!=null)
		_os.write(hotPictextList, 2);
	}
	public void readFrom(JceInputStream _is) {
		if (cache_stGameSimpleInfo == null) {
			cache_stGameSimpleInfo = new TGameSimpleInfo();
		}
		stGameSimpleInfo = (TGameSimpleInfo) _is.read(cache_stGameSimpleInfo, 0, true);

		// Each prototype list holds one default element, which only signals the element class to
		// decode and is shared across instances.
		if (cache_popTagInfoList == null) {
			cache_popTagInfoList = new ArrayList<TTagBriefInfo>();
			cache_popTagInfoList.add(new TTagBriefInfo());
		}
		popTagInfoList = (ArrayList<TTagBriefInfo>) _is.read(cache_popTagInfoList, 1, false);

		if (cache_hotPictextList == null) {
			cache_hotPictextList = new ArrayList<TPictextBaseInfo>();
			cache_hotPictextList.add(new TPictextBaseInfo());
		}
		hotPictextList = (ArrayList<TPictextBaseInfo>) _is.read(cache_hotPictextList, 2, false);
	}
}
