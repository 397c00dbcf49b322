/*
 * Per-channel user state: a required level at tag 0 and an optional signed-in flag at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 用户频道信息
  */
public final class TUserPindaoInfo extends JceStruct 
{
	/** 用户频道内等级
	  */
	public int userLevel = 0;
	/** 用户当天是否已经签到
	  */
	public boolean isSigned = true;

	public TUserPindaoInfo()
	{
		userLevel = 0;
		isSigned = true;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(userLevel, 0);
		// The flag defaults to true and is written only when false, so true travels as an absent
		// tag 1.
		if (!isSigned)
		{
			_os.write(isSigned, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		userLevel = _is.read(userLevel, 0, true);
		isSigned = _is.read(isSigned, 1, false);
	}

}
