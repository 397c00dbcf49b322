/*
 * Uses the same key, data and return-code layout at tags 0 to 2, plus cas, expiry, offset and
 * length at tags 3 to 6; only the key is mandatory.
 */
package com.tencent.gamebible.jce.CmemProxy;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmemTKeyNodeV2 extends JceStruct
{

	/**
	 * These defaults act as not-set markers: writeTo skips iRetcode, iCas and iLen at -1 and
	 * iExpire and iOffset at 0, and readFrom falls back to the current value, so a fresh node that
	 * receives none of those tags keeps exactly these defaults.
	 */
	public CmemTKeyNodeV2 ()
	{
		this.sKey = "";
		this.sData = "";
		this.iRetcode = -1;
		this.iCas = -1;
		this.iExpire = 0;
		this.iOffset = 0;
		this.iLen = -1;
	}

	public String sKey;

	public String sData;

	public int iRetcode;

	public int iCas;

	public int iExpire;

	public int iOffset;

	public int iLen;

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.sKey, 0);
		if (null != this.sData)
		{
			_os.write(this.sData, 1);
		}
		if (-1 != this.iRetcode)
		{
			_os.write(this.iRetcode, 2);
		}
		if (-1 != this.iCas)
		{
			_os.write(this.iCas, 3);
		}
		if (0 != this.iExpire)
		{
			_os.write(this.iExpire, 4);
		}
		if (0 != this.iOffset)
		{
			_os.write(this.iOffset, 5);
		}
		if (-1 != this.iLen)
		{
			_os.write(this.iLen, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.sKey = _is.readString(0, true);
		this.sData = _is.readString(1, false);
		this.iRetcode = _is.read(this.iRetcode, 2, false);
		this.iCas = _is.read(this.iCas, 3, false);
		this.iExpire = _is.read(this.iExpire, 4, false);
		this.iOffset = _is.read(this.iOffset, 5, false);
		this.iLen = _is.read(this.iLen, 6, false);
	}
}
