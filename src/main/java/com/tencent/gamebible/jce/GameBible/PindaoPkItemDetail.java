/*
 * Id, icon, name and score for one entry under JCE tags 0 to 3. All fields are optional: writeTo
 * skips zero and null values, and readFrom falls back to the current field values.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoPkItemDetail extends JceStruct
{
	public long pindao_id = 0L;
	public String pindao_icon = "";
	public String pindao_name = "";
	public int score = 0;

	public PindaoPkItemDetail()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.pindao_id != 0L)
			outputStream.write(this.pindao_id, 0);
		if (this.pindao_icon != null)
			outputStream.write(this.pindao_icon, 1);
		if (this.pindao_name != null)
			outputStream.write(this.pindao_name, 2);
		// On the wire, a score of 0 looks the same as a missing score; both decode to the field's
		// current value.
		if (this.score != 0)
			outputStream.write(this.score, 3);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.pindao_id = inputStream.read(this.pindao_id, 0, false);
		this.pindao_icon = inputStream.readString(1, false);
		this.pindao_name = inputStream.readString(2, false);
		this.score = inputStream.read(this.score, 3, false);
	}
}
