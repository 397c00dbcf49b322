/*
 * Daily points summary of four integers at tags 0 to 3. They are written every time, even when
 * zero, and all are required on read, so each must be present in the stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 用户当天积分统计信息
  */
public final class TUserTodayScore extends JceStruct 
{
	/** 积分行为类型
	  */
	public int iActionType = 0;
	/** 当天已获得积分
	  */
	public int iDayGetScore = 0;
	/** 当天积分上限
	  */
	public int iDayLimitScore = 0;
	/** 当天积分剩余可领取
	  */
	public int iDayLeftScore = 0;

	public TUserTodayScore()
	{
		iActionType = 0;
		iDayGetScore = 0;
		iDayLimitScore = 0;
		iDayLeftScore = 0;
	}

	/**
	 * There is no zero check here: a field holding 0 is still written, unlike the optional fields
	 * elsewhere.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iActionType, 0);
		_os.write(iDayGetScore, 1);
		_os.write(iDayLimitScore, 2);
		_os.write(iDayLeftScore, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		iActionType = _is.read(iActionType, 0, true);
		iDayGetScore = _is.read(iDayGetScore, 1, true);
		iDayLimitScore = _is.read(iDayLimitScore, 2, true);
		iDayLeftScore = _is.read(iDayLeftScore, 3, true);
	}

}
