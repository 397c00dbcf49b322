/*
 * Request holding a single string under JCE tag 0. writeTo writes it without a null check, and
 * readFrom demands the tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMyPindaoPKReportReq extends JceStruct
{
	public String date = "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(date, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		date = _is.readString(0, true);
	}
}
