/*
 * Request identifying one forum by a long id under tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOneForumPindaoInfoReq extends JceStruct
{
	public long lForumId = 0L;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lForumId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		lForumId = _is.read(lForumId, 0, true);
	}
}
