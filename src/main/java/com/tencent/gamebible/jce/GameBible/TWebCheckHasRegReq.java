/*
 * Registration check request with an account type code at tag 0 and the account string at tag 1.
 * Each is omitted when zero or null and read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebCheckHasRegReq extends JceStruct 
{
	/** 帐号类型
	  * 1 手机号
	  * 2 邮箱
	  * 3 帐号
	  */
	public int type = 0;
	/** 帐号
	  */
	public String account = "";

	public TWebCheckHasRegReq()
	{
		type = 0;
		account = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (0 != type)
		{
			_os.write(type, 0);
		}
		if (null != account)
		{
			_os.write(account, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		type = _is.read(type, 0, false);
		account = _is.readString(1, false);
	}

}
