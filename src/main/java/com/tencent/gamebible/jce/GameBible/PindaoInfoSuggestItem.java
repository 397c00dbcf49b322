/*
 * An entry with id, name, icon, post count and content type under JCE tags 0 to 4, all optional.
 * writeTo drops zero numbers and null strings, and readFrom passes each current numeric value as
 * the fallback, so a missing tag leaves that field unchanged.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoInfoSuggestItem extends JceStruct
{
	public long id = 0L;
	public String name = "";
	public String icon = "";
	public int post_count = 0;
	public int content_type = 0;

	public PindaoInfoSuggestItem()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.id != 0L)
			outputStream.write(this.id, 0);
		if (this.name != null)
			outputStream.write(this.name, 1);
		if (this.icon != null)
			outputStream.write(this.icon, 2);
		if (this.post_count != 0)
			outputStream.write(this.post_count, 3);
		if (this.content_type != 0)
			outputStream.write(this.content_type, 4);
	}

	public void readFrom(JceInputStream inputStream)
	{
		// On a new item the id stays 0 when tag 0 is absent, which matches writeTo leaving out an
		// id of 0.
		this.id = inputStream.read(this.id, 0, false);
		this.name = inputStream.readString(1, false);
		this.icon = inputStream.readString(2, false);
		this.post_count = inputStream.read(this.post_count, 3, false);
		this.content_type = inputStream.read(this.content_type, 4, false);
	}
}
