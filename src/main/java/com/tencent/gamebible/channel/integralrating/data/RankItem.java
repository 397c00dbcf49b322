package com.tencent.gamebible.channel.integralrating.data;

import com.tencent.gamebible.jce.GameBible.TUserInfo;

/**
 *  排名单元
 */
public class RankItem {
	/**
	 * 用户名次
	 */
	public int rankIndex = 0;
	/**
	 * 用户信息
	 */
	public TUserInfo userInfo = null;
	/**
	 * 累计积分
	 */
	public int score = 0;
	/**
	 * 等级
	 */
	public int level = 0;
	/**
	 * 等级title
	 */
	public String levelTitle = "";
	
}
