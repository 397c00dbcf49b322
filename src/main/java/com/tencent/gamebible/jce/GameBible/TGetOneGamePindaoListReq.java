/*
 * Paging request for the pindao list of one game: game id, start index, batch size and an order
 * type. All four are always written under tags 0 to 3 and all are required when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOneGamePindaoListReq extends JceStruct
{
	public long lGameId = 0L;
	public int iStartIndex = 0;
	public int iBatchNum = 0;
	public int iOrderType = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lGameId, 0);
		_os.write(iStartIndex, 1);
		_os.write(iBatchNum, 2);
		_os.write(iOrderType, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		lGameId = _is.read(lGameId, 0, true);
		iStartIndex = _is.read(iStartIndex, 1, true);
		iBatchNum = _is.read(iBatchNum, 2, true);
		iOrderType = _is.read(iOrderType, 3, true);
	}
}
