/*
 * Registration check answer with a registered flag at tag 0 and an optional nested user profile at
 * tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebCheckHasRegRsp extends JceStruct 
{
	/** false 未注册
	  * true 已注册
	  */
	public boolean has_reg = true;
	/** 帐户信息
	  */
	public TUserInfo user_info = null;

	public TWebCheckHasRegRsp()
	{
		has_reg = true;
		user_info = null;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The flag defaults to true and is sent only when false. An absent tag 0 leaves the
		// reader's current value, which is true on a fresh object.
		if (!has_reg)
		{
			_os.write(has_reg, 0);
		}
		if (null != user_info)
		{
			_os.write(user_info, 1);
		}
	}

	// 缓存, 请勿轻易修改
	static TUserInfo cache_user_info;

	public void readFrom(JceInputStream _is)
	{
		has_reg = _is.read(has_reg, 0, false);
		// The profile template is static and created once, then passed to read as the struct type
		// for the optional tag 1.
		if (null == cache_user_info)
		{
			cache_user_info = new TUserInfo();
		}
		user_info = (TUserInfo) _is.read(cache_user_info, 1, false);
	}

}
