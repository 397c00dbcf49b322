/*
 * Request carrying an account type and an open id, both optional. writeTo skips a zero type and a
 * null id, and readFrom accepts either tag being absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNormalInviteCodeReq extends JceStruct
{
	public int account_type = 0;
	public String open_id = "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (0 != account_type) {
			_os.write(account_type, 0);
		}
		if (null != open_id) {
			_os.write(open_id, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		account_type = _is.read(account_type, 0, false);
		open_id = _is.readString(1, false);
	}
}
