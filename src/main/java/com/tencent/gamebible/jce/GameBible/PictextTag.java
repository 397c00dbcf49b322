/*
 * A tag on a post with an id, a name and a highlight flag, all optional under JCE tags 1 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PictextTag extends JceStruct
{
	public int id = 0;
	public String name = "";
	public boolean highlight_flag = true;

	public PictextTag()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.id != 0)
			outputStream.write(this.id, 1);
		if (this.name != null)
			outputStream.write(this.name, 2);
		// The flag defaults to true, so only false is written: false writes tag 3, while true
		// writes nothing and decodes back to true on a new object.
		if (!this.highlight_flag)
			outputStream.write(this.highlight_flag, 3);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.id = inputStream.read(this.id, 1, false);
		this.name = inputStream.readString(2, false);
		this.highlight_flag = inputStream.read(this.highlight_flag, 3, false);
	}
}
