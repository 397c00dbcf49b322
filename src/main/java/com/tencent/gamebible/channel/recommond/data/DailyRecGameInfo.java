/*
 * Turns one daily recommended-game response into a row keyed by gameId, flattening the nested icon
 * and picture objects down to their url strings.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TRecommendInfo;

@Table(version = 1)
public class DailyRecGameInfo {
	@Key(order = 1)
	public long gameId;
	@Column
	public String gameName;
	@Column
	public String recommendDesc;    // 推荐描述
	@Column
	public String date;             // 日期
	@Column
	public String gameIconUrl;      // 游戏图标
	@Column
	public String recommendPicUrl;  // 推荐图片
	
	/**
	 * Unlike the banner factories, this returns null for null input. Each url stays null when its
	 * nested info object is absent.
	 */
	public static DailyRecGameInfo parse(TRecommendInfo info) {
		DailyRecGameInfo recInfo = null;
		if (info != null) {
			recInfo = new DailyRecGameInfo();
			recInfo.gameId = info.game_id;
			recInfo.gameName = info.game_name;
			recInfo.recommendDesc = info.recommend_desc;
			recInfo.date = info.date;
			if (info.game_icon_info != null) {
				recInfo.gameIconUrl = info.game_icon_info.url;
			}
			if (info.recommend_pic_info != null) {
				recInfo.recommendPicUrl = info.recommend_pic_info.url;
			}
		}
		return recInfo;
	}
}
