/*
 * Pairs a key with its data and a return code as JCE tags 0 to 2, where only the key at tag 0 is
 * mandatory.
 */
package com.tencent.gamebible.jce.CmemProxy;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmemTKeyNode extends JceStruct
{

	public CmemTKeyNode ()
	{
		this.sKey = "";
		this.sData = "";
		this.iRetcode = -1;
	}

	public String sKey;

	public String sData;

	public int iRetcode;

	@Override
	public void writeTo(JceOutputStream _os) {
		// sKey is written unconditionally and readFrom requires tag 0, so every record carries it.
		_os.write(this.sKey, 0);
		if (null != this.sData)
		{
			_os.write(this.sData, 1);
		}
		// -1 is the constructor default and is not sent; an absent tag 2 leaves iRetcode at -1 on
		// a fresh node.
		if (-1 != this.iRetcode)
		{
			_os.write(this.iRetcode, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.sKey = _is.readString(0, true);
		this.sData = _is.readString(1, false);
		this.iRetcode = _is.read(this.iRetcode, 2, false);
	}
}
