/*
 * Pairs a TPindaoBriefInfo under required tag 0 with an optional OwnerInfoForPopRank under tag 1.
 * readFrom lazily builds one static template per nested type, shares it across instances and
 * passes it to the stream as the decode template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PindaoInfoForPopRank extends JceStruct
{
	static TPindaoBriefInfo cache_pindaoInfo;
	static OwnerInfoForPopRank cache_ownerInfo;

	public TPindaoBriefInfo pindaoInfo = null;
	public OwnerInfoForPopRank ownerInfo = null;

	public PindaoInfoForPopRank()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// Written without a null check because the reader treats tag 0 as required.
		outputStream.write(this.pindaoInfo, 0);
		if (this.ownerInfo != null)
			outputStream.write(this.ownerInfo, 1);
	}

	public void readFrom(JceInputStream inputStream)
	{
		if (cache_pindaoInfo == null)
			cache_pindaoInfo = new TPindaoBriefInfo();
		this.pindaoInfo = ((TPindaoBriefInfo)inputStream.read(cache_pindaoInfo, 0, true));
		if (cache_ownerInfo == null)
			cache_ownerInfo = new OwnerInfoForPopRank();
		this.ownerInfo = ((OwnerInfoForPopRank)inputStream.read(cache_ownerInfo, 1, false));
	}
}
