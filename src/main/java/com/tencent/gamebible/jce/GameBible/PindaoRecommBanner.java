/*
 * A banner with an image URL and a schema string under JCE tags 0 and 1, both optional and left
 * out when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoRecommBanner extends JceStruct
{
	public String image_url = "";
	public String schema = "";

	public PindaoRecommBanner()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.image_url != null)
			outputStream.write(this.image_url, 0);
		if (this.schema != null)
			outputStream.write(this.schema, 1);
	}

	public void readFrom(JceInputStream inputStream)
	{
		// Both reads are optional, so an empty encoded struct is accepted.
		this.image_url = inputStream.readString(0, false);
		this.schema = inputStream.readString(1, false);
	}
}
