/*
 * A recommendation entry with name and icon as required tags 0 and 1, followed by optional counts,
 * id, content and recommend text under tags 2 to 6. writeTo always writes the two required strings
 * and drops zero numbers and null strings. readFrom sets the required flag only on tags 0 and 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoRecommendPindaoInfo extends JceStruct
{
	public String sName = "";
	public String sIcon = "";
	public int iJoinedPeopleNum = 0;
	public int iContentNum = 0;
	public long lPindaoId = 0L;
	public String sContent = "";
	public String sRecommend = "";

	public PindaoRecommendPindaoInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// sName and sIcon have no null checks because the reader requires tags 0 and 1.
		outputStream.write(this.sName, 0);
		outputStream.write(this.sIcon, 1);
		if (this.iJoinedPeopleNum != 0)
			outputStream.write(this.iJoinedPeopleNum, 2);
		if (this.iContentNum != 0)
			outputStream.write(this.iContentNum, 3);
		if (this.lPindaoId != 0L)
			outputStream.write(this.lPindaoId, 4);
		if (this.sContent != null)
			outputStream.write(this.sContent, 5);
		if (this.sRecommend != null)
			outputStream.write(this.sRecommend, 6);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.sName = inputStream.readString(0, true);
		this.sIcon = inputStream.readString(1, true);
		this.iJoinedPeopleNum = inputStream.read(this.iJoinedPeopleNum, 2, false);
		this.iContentNum = inputStream.read(this.iContentNum, 3, false);
		// Passing the current long as the fallback selects the 64-bit read, matching the long that
		// writeTo writes for tag 4.
		this.lPindaoId = inputStream.read(this.lPindaoId, 4, false);
		this.sContent = inputStream.readString(5, false);
		this.sRecommend = inputStream.readString(6, false);
	}
}
