/*
 * Medal entry made of a user id, medal id and picture URL at tags 0 to 2. Every field is optional
 * and is skipped on write when zero or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserMedalInfo extends JceStruct 
{
	/** 用户id
	  */
	public long uid = 0;
	/** 勋章id
	  */
	public int medalId = 0;
	/** 勋章信息url
	  */
	public String miniPicUrl = "";

	public TUserMedalInfo()
	{
		uid = 0;
		medalId = 0;
		miniPicUrl = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (0 != uid)
		{
			_os.write(uid, 0);
		}
		if (0 != medalId)
		{
			_os.write(medalId, 1);
		}
		if (null != miniPicUrl)
		{
			_os.write(miniPicUrl, 2);
		}
	}

	/**
	 * All three tags are read as not required, matching writeTo, which may leave any of them out.
	 */
	public void readFrom(JceInputStream _is)
	{
		uid = _is.read(uid, 0, false);
		medalId = _is.read(medalId, 1, false);
		miniPicUrl = _is.readString(2, false);
	}

}
