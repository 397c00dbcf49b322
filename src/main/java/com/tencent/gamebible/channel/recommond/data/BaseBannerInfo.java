/*
 * Holds one banner entry that the db component keeps as a table row, filled from either a common
 * banner or a live-program response by the two create factories. Each factory sets type before
 * anything else, so callers can tell which source filled the entry even when the input was null.
 * The live-only fields are left unset for common banners, and subclasses reuse all the shared
 * fields.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.jce.GameBible.TCommBannerInfo;
import com.tencent.gamebible.jce.GameBible.TLiveProgramInfo;

import unnamed.LiveJumper;
import unnamed.TimeFormatUtils;

@Table(version = 3)
public class BaseBannerInfo {

	/**
	 * Values of type: create(TCommBannerInfo) writes TYPE_COMMON and create(TLiveProgramInfo)
	 * writes TYPE_LIVE.
	 */
	public static final int TYPE_COMMON = 0;
	public static final int TYPE_LIVE = 1;
	
	public static final int BANNER_HOME = 0;
	public static final int BANNER_DISCOVER_HEAD = 1;
	public static final int BANNER_WEEKLY_CHOSEN = 2;
	public static final int BANNER_COLLECTION_REC = 3;
	public static final int BANNER_VIDEO_CHOSEN = 4;
	
	@Column
	public String bannerIcon;
	@Column
	public String bannerTitle;
	@Column
	public String bannerContent;
	@Column
	public String bannerSchema;
	
	@Column
	public String bannerLikedNum;//点赞数
	@Column
	public String bannerSmallIcon;
	@Column
	public String bannerValidTime;//banner有效时间
	@Column
	public long tvId;//该频道ID
	@Column
	public String programId;
	@Column
	public int type;
	@Column
	public SimpleUserInfo userInfo;

	/**
	 * The only key on this type; every other field is a plain column.
	 */
	@Key(order = 3)
	@Id(strategy = 1)
	public long id;

	/**
	 * Never returns null: a null response still yields an object with type TYPE_COMMON and all
	 * content fields null. userInfo stays null when the response carries no user.
	 */
	public static BaseBannerInfo create(TCommBannerInfo commBannerInfo) {
		BaseBannerInfo info = new BaseBannerInfo();
		info.type = TYPE_COMMON;
		if (commBannerInfo != null) {
			info.bannerIcon = commBannerInfo.img;
			info.bannerTitle = commBannerInfo.title;
			info.bannerContent = commBannerInfo.content;
			info.bannerSchema = commBannerInfo.jump_url;
			if(commBannerInfo.user_info!=null){
				info.userInfo = SimpleUserInfo.fromBriefUserInfo(commBannerInfo.user_info);
			}
		}
		return info;
	}

	/**
	 * The jump schema is built from tvId through LiveJumper rather than copied from the response.
	 * The valid-time text comes from TimeFormatUtils applied to currentTime and beginTime.
	 */
	public static BaseBannerInfo create(TLiveProgramInfo liveBannerInfo) {
		BaseBannerInfo info = new BaseBannerInfo();
		info.type = TYPE_LIVE;
		if (liveBannerInfo != null) {
			info.bannerIcon = liveBannerInfo.bgImgUrl;
			info.bannerTitle = liveBannerInfo.programName;
			info.bannerContent = liveBannerInfo.tvName;
			info.bannerSchema = LiveJumper.buildLiveUrl(liveBannerInfo.tvId);
			// Concatenating with an empty string turns the numeric count into text, e.g. 12
			// becomes "12".
			info.bannerLikedNum = liveBannerInfo.praiseNum + "";
			info.bannerSmallIcon = liveBannerInfo.tvIcon;
			info.bannerValidTime = TimeFormatUtils.formatTimeAgoSince(
					liveBannerInfo.currentTime, liveBannerInfo.beginTime);
			info.tvId = liveBannerInfo.tvId;
			info.programId = liveBannerInfo.sStreamId;
			if(liveBannerInfo.userInfo!=null){
				info.userInfo = SimpleUserInfo.fromBriefUserInfo(liveBannerInfo.userInfo);
			}
		}
		return info;
	}
}
