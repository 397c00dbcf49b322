/*
 * A search request with a required keyword under tag 0 and an optional page number and page size
 * under tags 1 and 2, which are left out when zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchGameInfoReq extends JceStruct
{
	public String keyword = "";
	public int pageNo = 0;
	public int pageSize = 0;

	public SearchGameInfoReq()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.keyword, 0);
		// A pageNo or pageSize of 0 is not written, and readFrom on a new request then yields 0
		// for it again.
		if (this.pageNo != 0)
			outputStream.write(this.pageNo, 1);
		if (this.pageSize != 0)
			outputStream.write(this.pageSize, 2);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.keyword = inputStream.readString(0, true);
		this.pageNo = inputStream.read(this.pageNo, 1, false);
		this.pageSize = inputStream.read(this.pageSize, 2, false);
	}
}
