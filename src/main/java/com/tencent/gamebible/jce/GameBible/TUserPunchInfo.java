/*
 * Check-in status record with six fields at tags 0 to 5, all optional both ways: writeTo skips
 * defaults and readFrom marks no tag required. The boolean at tag 0 defaults to true and appears
 * on the wire only when false. The nested medal struct at tag 1 is decoded through a static shared
 * template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 频道打卡信息
 */
public final class TUserPunchInfo extends JceStruct 
{
	/** 是否可打卡
	 */
	public boolean bPunchMedal = true;
	/** 获得勋章(此id为勋章ID)
	 */
	public TPlayerMedalBriefInfo medal_info = null;
	/** 总打卡天数
	 */
	public int punch_total_day = 0;
	/** 连续打卡天数
	 */
	public int punch_continuity_day = 0;
	/** 当日将打卡用户排名
	 */
	public int rank_index = 0;
	/** 打卡信息提示文本
	 */
	public String punch_show_msg = "";

	public TUserPunchInfo()
	{
		bPunchMedal = true;
		medal_info = null;
		punch_total_day = 0;
		punch_continuity_day = 0;
		rank_index = 0;
		punch_show_msg = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		// Inverted test: a bPunchMedal of true writes nothing at tag 0.
		if (!bPunchMedal)
		{
			_os.write(bPunchMedal, 0);
		}
		if (null != medal_info)
		{
			_os.write(medal_info, 1);
		}
		if (0 != punch_total_day)
		{
			_os.write(punch_total_day, 2);
		}
		if (0 != punch_continuity_day)
		{
			_os.write(punch_continuity_day, 3);
		}
		if (0 != rank_index)
		{
			_os.write(rank_index, 4);
		}
		if (null != punch_show_msg)
		{
			_os.write(punch_show_msg, 5);
		}
	}

	/**
	 * Created on first read and reused by every instance as the type template for tag 1.
	 */
	static TPlayerMedalBriefInfo cache_medal_info;

	public void readFrom(JceInputStream _is)
	{
		// The current field values are passed in as the fallbacks for each optional tag.
		bPunchMedal = _is.read(bPunchMedal, 0, false);
		if (null == cache_medal_info)
		{
			cache_medal_info = new TPlayerMedalBriefInfo();
		}
		medal_info = (TPlayerMedalBriefInfo) _is.read(cache_medal_info, 1, false);
		punch_total_day = _is.read(punch_total_day, 2, false);
		punch_continuity_day = _is.read(punch_continuity_day, 3, false);
		rank_index = _is.read(rank_index, 4, false);
		punch_show_msg = _is.readString(5, false);
	}

}
