/*
 * Feedback request pairing a required text at tag 0 with an optional list of picture-link strings
 * at tag 1, which writeTo omits when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/** 用户反馈
  */
public final class TUserFeedBackReq extends JceStruct 
{
	/** 反馈内容
	  */
	public String  info = "";
	/** 图片链接列表
	  */
	public ArrayList<String> picList = null;

	public TUserFeedBackReq()
	{
		info = "";
		picList = null;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(info, 0);
		if (null != picList)
		{
			_os.write(picList, 1);
		}
	}

	// 缓存, 请勿轻易修改
	static ArrayList<String> cache_picList;

	public void readFrom(JceInputStream _is)
	{
		info = _is.readString(0, true);
		// The template list holds one empty string so read knows the element type; it is static
		// and shared by all instances.
		if (null == cache_picList)
		{
			cache_picList = new ArrayList<String>();
			cache_picList.add("");
		}
		picList = (ArrayList<String>) _is.read(cache_picList, 1, false);
	}

}
