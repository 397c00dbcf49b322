/*
 * Carries an expiry as a long at tag 0 and a length at tag 1, both optional.
 */
package com.tencent.gamebible.jce.CmemProxy;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmemTRspExt extends JceStruct
{

	public CmemTRspExt ()
	{
		this.lExpire = 0L;
		this.iLen = -1;
	}

	public long lExpire;

	public int iLen;

	@Override
	public void writeTo(JceOutputStream _os) {
		if (0L != this.lExpire)
		{
			_os.write(this.lExpire, 0);
		}
		// -1 is the unset length: it is not written, and an absent tag 1 keeps -1 on a fresh
		// object.
		if (-1 != this.iLen)
		{
			_os.write(this.iLen, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.lExpire = _is.read(this.lExpire, 0, false);
		this.iLen = _is.read(this.iLen, 1, false);
	}
}
