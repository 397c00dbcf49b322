/*
 * Paging request with a start index and a batch size. Both are always written and both are
 * required when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNonGamePindaoListReq extends JceStruct
{
	public int iStartIndex = 0;
	public int iBatchNum = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iStartIndex, 0);
		_os.write(iBatchNum, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		iStartIndex = _is.read(iStartIndex, 0, true);
		iBatchNum = _is.read(iBatchNum, 1, true);
	}
}
