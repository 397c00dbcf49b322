/*
 * An entry with task type, score, hash tag and status under JCE tags 0 to 3; each is optional and
 * is left out on write when zero or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoPKTaskItem extends JceStruct
{
	public int task_type = 0;
	public int score = 0;
	public String hash_tag = "";
	public int status = 0;

	public PindaoPKTaskItem()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// Omission and default line up: a task_type of 0 is not written, and readFrom on a new
		// item yields 0 again.
		if (this.task_type != 0)
			outputStream.write(this.task_type, 0);
		if (this.score != 0)
			outputStream.write(this.score, 1);
		if (this.hash_tag != null)
			outputStream.write(this.hash_tag, 2);
		if (this.status != 0)
			outputStream.write(this.status, 3);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.task_type = inputStream.read(this.task_type, 0, false);
		this.score = inputStream.read(this.score, 1, false);
		this.hash_tag = inputStream.readString(2, false);
		this.status = inputStream.read(this.status, 3, false);
	}
}
