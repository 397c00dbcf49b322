/*
 * A ranking row whose id, name, icon and win-point total (tags 0 to 3) are always written and are
 * required on read; only rank, under tag 4, is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoPkRankInfo extends JceStruct
{
	public long pindaoId = 0L;
	public String pindaoName = "";
	public String pindaoIcon = "";
	public int totalWinPoint = 0;
	public int rank = 0;

	public PindaoPkRankInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// Tags 0 to 3 are written even when zero or empty because readFrom treats them as required
		// and would reject input without them.
		outputStream.write(this.pindaoId, 0);
		outputStream.write(this.pindaoName, 1);
		outputStream.write(this.pindaoIcon, 2);
		outputStream.write(this.totalWinPoint, 3);
		if (this.rank != 0)
			outputStream.write(this.rank, 4);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.pindaoId = inputStream.read(this.pindaoId, 0, true);
		this.pindaoName = inputStream.readString(1, true);
		this.pindaoIcon = inputStream.readString(2, true);
		this.totalWinPoint = inputStream.read(this.totalWinPoint, 3, true);
		// Only rank is optional; when tag 4 is absent, the current value stays, which is 0 on a
		// new row.
		this.rank = inputStream.read(this.rank, 4, false);
	}
}
