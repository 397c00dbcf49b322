/*
 * Stored snapshot of one channel's leaderboard: the channel id as key, the raw rank entries as the
 * server returned them, and a map from level number to level title that the presenter and callback
 * use to fill RankItem.levelTitle.
 */
package com.tencent.gamebible.channel.integralrating.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 排行榜
 * 
 */
@Table(version = 2)
public class PindaoIntegralRankInfo {

	/**
	 * 频道ID
	 */
	@Key(order = 1)
	public long pinDaoId;
	/**
	 * 排名信息集合
	 */
	@Column
	public ArrayList<TPindaoRankInfo> tPindaoRankInfos;
	/**
	 * 等级称号
	 */
	@Column
	public Map<Integer, String> levelString;

	public PindaoIntegralRankInfo() {
	}

	public PindaoIntegralRankInfo(long pinDaoId,
			ArrayList<TPindaoRankInfo> tPindaoRankInfos,
			Map<Integer, String> levelString) {
		super();
		this.pinDaoId = pinDaoId;
		this.tPindaoRankInfos = tPindaoRankInfos;
		this.levelString = levelString;
	}
}
