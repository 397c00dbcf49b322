/*
 * Bundles a game recommendation: game id and name, an icon picture, a description text and a
 * recommendation picture as required JCE tags 0 to 4, plus an optional date text at tag 5. Both
 * pictures use the TRecommendPicInfo struct, each with its own static decode template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推荐信息
 */
public final class TRecommendInfo extends JceStruct {

	public long game_id = 0L;
	public String game_name = "";
	public TRecommendPicInfo game_icon_info = null;
	public String recommend_desc = "";
	public TRecommendPicInfo recommend_pic_info = null;
	public String date = "";

	public TRecommendInfo() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		// Tags 0 to 4 are written with no null checks, so the name, the text and both picture
		// structs are expected to be set before writeTo; only date is guarded.
		jceoutputstream.write(game_id, 0);
		jceoutputstream.write(game_name, 1);
		jceoutputstream.write(game_icon_info, 2);
		jceoutputstream.write(recommend_desc, 3);
		jceoutputstream.write(recommend_pic_info, 4);
		if (date != null) {
			jceoutputstream.write(date, 5);
		}
	}

	static TRecommendPicInfo cache_game_icon_info;
	static TRecommendPicInfo cache_recommend_pic_info;

	public void readFrom(JceInputStream jceinputstream) {
		game_id = jceinputstream.read(game_id, 0, true);
		game_name = jceinputstream.readString(1, true);
		if (cache_game_icon_info == null) {
			cache_game_icon_info = new TRecommendPicInfo();
		}
		game_icon_info = (TRecommendPicInfo) jceinputstream.read(cache_game_icon_info, 2, true);
		recommend_desc = jceinputstream.readString(3, true);
		if (cache_recommend_pic_info == null) {
			cache_recommend_pic_info = new TRecommendPicInfo();
		}
		recommend_pic_info = (TRecommendPicInfo) jceinputstream.read(cache_recommend_pic_info, 4, true);
		date = jceinputstream.readString(5, false);
	}
}
