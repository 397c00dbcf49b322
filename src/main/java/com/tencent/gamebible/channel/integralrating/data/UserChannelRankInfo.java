package com.tencent.gamebible.channel.integralrating.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRankInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

/**
 * 用户排名信息
 * 
 */
@Table(version = 1)
public class UserChannelRankInfo {
	
	/**
	 * Set to the channel id, so rows are keyed per channel.
	 */
	@Key(order = 1)
	public long pindaoId = 0;

	/**
	 * 当前月份累计积分
	 */
	@Column
	public int iMonthScore = 0;
	
	/**
	 * 用户信息
	 */
	@Column
	public TUserInfo userInfo = null;
	
	/**
	 * 用户在排行榜的名次
	 */
	@Column
	public long iRankIndex = 0;
	/**
	 * 百分比
	 */
	@Column
	public double dPercent = 0;
	
	/**
	 * 等级
	 */
	@Column
	public int iLevel = 0;
	/**
	 * 累计积分
	 */
	@Column
	public int iScore = 0;
	/**
	 * 下一级积分
	 */
	@Column
	public int iNextLevelScore = 0;
	
	public UserChannelRankInfo() {
		
	}

	/**
	 * rsp must be non-null. The data manager only calls this after checking rsp.userInfo, so
	 * userInfo is non-null on that path.
	 */
	public UserChannelRankInfo(long pindaoId, TGetUserPindaoRankInfoRsp rsp) {
		super();
		this.pindaoId = pindaoId;

		this.iLevel = rsp.iLevel;
		this.dPercent = rsp.dPercent;
		this.iMonthScore = rsp.iMonthScore;
		this.iNextLevelScore = rsp.iNextLevelScore;
		this.iRankIndex = rsp.iRankIndex;
		this.iScore = rsp.iScore;
		this.userInfo = rsp.userInfo;
	}

}
