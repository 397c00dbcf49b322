/*
 * A request with the same layout as SearchGameInfoReq: a required keyword under tag 0 and an
 * optional page number and page size under tags 1 and 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchGameInfoSuggestReq extends JceStruct
{
	public String keyword = "";
	public int pageNo = 0;
	public int pageSize = 0;

	public SearchGameInfoSuggestReq()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// keyword is written without a null check because readFrom requires tag 0.
		outputStream.write(this.keyword, 0);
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
