/*
 * Author of a post: uid under required tag 1, written even when 0, and optional head and nick
 * strings under tags 2 and 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PictextUser extends JceStruct
{
	public long uid = 0L;
	public String head = "";
	public String nick = "";

	public PictextUser()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.uid, 1);
		if (this.head != null)
			outputStream.write(this.head, 2);
		if (this.nick != null)
			outputStream.write(this.nick, 3);
	}

	public void readFrom(JceInputStream inputStream)
	{
		// The required flag is set, so input that lacks tag 1 is rejected rather than defaulted.
		this.uid = inputStream.read(this.uid, 1, true);
		this.head = inputStream.readString(2, false);
		this.nick = inputStream.readString(3, false);
	}
}
