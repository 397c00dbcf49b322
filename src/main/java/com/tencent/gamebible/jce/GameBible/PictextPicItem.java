/*
 * One picture in a post: a URL under required tag 1, plus optional width and height under tags 2
 * and 3 that are left out when zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PictextPicItem extends JceStruct
{
	public String url = "";
	public int width = 0;
	public int height = 0;

	public PictextPicItem()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.url, 1);
		// A zero width or height is not written, and readFrom then keeps the field's current
		// value, which is 0 on a new item.
		if (this.width != 0)
			outputStream.write(this.width, 2);
		if (this.height != 0)
			outputStream.write(this.height, 3);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.url = inputStream.readString(1, true);
		this.width = inputStream.read(this.width, 2, false);
		this.height = inputStream.read(this.height, 3, false);
	}
}
