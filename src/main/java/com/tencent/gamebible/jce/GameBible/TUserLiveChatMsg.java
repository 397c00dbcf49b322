/*
 * Chat message wrapper pairing a user profile at tag 0 with a chat payload at tag 1; both are
 * always written and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 用户聊天信息
  */
public final class TUserLiveChatMsg extends JceStruct 
{
	/** 用户信息
	  */
	public TUserInfo userInfo = null;
	/** 用户聊天信息
	  */
	public TLiveChatMsg liveChatMsg = null;

	public TUserLiveChatMsg()
	{
		userInfo = null;
		liveChatMsg = null;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(userInfo, 0);
		_os.write(liveChatMsg, 1);
	}

	// 缓存, 请勿轻易修改
	static TUserInfo cache_userInfo;
	static TLiveChatMsg cache_liveChatMsg;

	public void readFrom(JceInputStream _is)
	{
		// Static instances are created once and passed to read as templates for the nested struct
		// types. The objects read returns are what get stored in the fields.
		if (null == cache_userInfo)
		{
			cache_userInfo = new TUserInfo();
		}
		userInfo = (TUserInfo) _is.read(cache_userInfo, 0, true);
		if (null == cache_liveChatMsg)
		{
			cache_liveChatMsg = new TLiveChatMsg();
		}
		liveChatMsg = (TLiveChatMsg) _is.read(cache_liveChatMsg, 1, true);
	}

}
