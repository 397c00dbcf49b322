/*
 * Banner row for a recommended game that adds id, name and follow state. create fills only the
 * icon from the base fields and leaves type at 0, which is TYPE_COMMON; null input gives an object
 * with all defaults.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;

@Table(version = 1)
public class RecGameBannerInfo extends BaseBannerInfo {

	@Column
	public long gameId;
	
	@Column
	public String gameName;
	
	@Column
	public boolean isFollowed;

	public static RecGameBannerInfo create(TGameSimpleInfo gameInfo) {
		RecGameBannerInfo info = new RecGameBannerInfo();
		if(gameInfo!=null){
			info.bannerIcon = gameInfo.icon;
			
			info.gameId = gameInfo.gameId;
			info.gameName = gameInfo.gameName;
			info.isFollowed = gameInfo.isFollowed;
		}
		return info;
	}

}
