/*
 * Wraps a PictextBaseInfo with praise and review counts and a share URL. base_info is the one
 * mandatory field: tag 1 is always written and is read as required, while tags 2 to 4 are
 * optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PictextInfo extends JceStruct
{
	static PictextBaseInfo cache_base_info;
	public PictextBaseInfo base_info = null;
	public int praise_num = 0;
	public int review_num = 0;
	public String share_url = "";

	public PictextInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// The reader requires tag 1, so base_info is written without the null check the other
		// fields get.
		outputStream.write(this.base_info, 1);
		if (this.praise_num != 0)
			outputStream.write(this.praise_num, 2);
		if (this.review_num != 0)
			outputStream.write(this.review_num, 3);
		if (this.share_url != null)
			outputStream.write(this.share_url, 4);
	}

	public void readFrom(JceInputStream inputStream)
	{
		if (cache_base_info == null)
			cache_base_info = new PictextBaseInfo();
		this.base_info = ((PictextBaseInfo)inputStream.read(cache_base_info, 1, true));
		this.praise_num = inputStream.read(this.praise_num, 2, false);
		this.review_num = inputStream.read(this.review_num, 3, false);
		this.share_url = inputStream.readString(4, false);
	}
}
