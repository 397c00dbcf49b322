/*
 * Response with a single optional string under tag 0. A null value is not written, and readFrom
 * accepts its absence.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNormalInviteCodeRsp extends JceStruct
{
	public String invite_code = "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != invite_code) {
			_os.write(invite_code, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		invite_code = _is.readString(0, false);
	}
}
