/*
 * Paged response of pindao entries for one game, with a result code and the next index. Both ints
 * are always written and required on read. The list is optional and sent only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetOneGamePindaoListRsp extends JceStruct {
	static ArrayList<TPindaoDataForList> cache_vecData;
	public int iResult = 0;
	public int iNextIndex = 0;
	public ArrayList<TPindaoDataForList> vecData = null;

	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(this.iResult, 0);
		outputStream.write(this.iNextIndex, 1);
		if (this.vecData != null)
			outputStream.write(this.vecData, 2);
	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		this.iResult = inputStream.read(this.iResult, 0, true);
		this.iNextIndex = inputStream.read(this.iNextIndex, 1, true);
		// The shared one-element template list is created on first decode. Its entry fixes the
		// type the decoder builds for each element.
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TPindaoDataForList>();
			TPindaoDataForList data = new TPindaoDataForList();
			cache_vecData.add(data);
		}
		this.vecData = ((ArrayList) inputStream.read(cache_vecData, 2,
				false));
	}
}
