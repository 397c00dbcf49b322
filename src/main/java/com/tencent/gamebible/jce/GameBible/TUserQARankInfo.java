/*
 * Ranking entry of a nested brief user struct, a score and a rank at tags 0 to 2. All three are
 * always written and all are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 用户活动排名信息
  */
public final class TUserQARankInfo extends JceStruct 
{
	/** 打分用户
	  */
	public TBriefUserInfo userInfo = null;
	/** 打分分数
	  */
	public int score = 0;
	/** 排名
	  */
	public int ranking = 0;

	public TUserQARankInfo()
	{
		userInfo = null;
		score = 0;
		ranking = 0;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(userInfo, 0);
		_os.write(score, 1);
		_os.write(ranking, 2);
	}

	// 缓存, 请勿轻易修改
	static TBriefUserInfo cache_userInfo;

	public void readFrom(JceInputStream _is)
	{
		// A static template shared across instances is created once and tells read which struct
		// type to decode at tag 0.
		if (null == cache_userInfo)
		{
			cache_userInfo = new TBriefUserInfo();
		}
		userInfo = (TBriefUserInfo) _is.read(cache_userInfo, 0, true);
		score = _is.read(score, 1, true);
		ranking = _is.read(ranking, 2, true);
	}

}
