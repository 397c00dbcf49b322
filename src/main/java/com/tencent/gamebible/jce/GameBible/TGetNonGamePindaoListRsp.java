/*
 * Paged list response with a result code, the next start index and the batch of entries. The two
 * ints are always written and required; the list is optional and written only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetNonGamePindaoListRsp extends JceStruct
{
	static ArrayList<TPindaoDataForList> cache_vecData;
	public int iResult = 0;
	public int iNextIndex = 0;
	public ArrayList<TPindaoDataForList> vecData = null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iResult, 0);
		_os.write(iNextIndex, 1);
		if (null != vecData) {
			_os.write(vecData, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		iResult = _is.read(iResult, 0, true);
		iNextIndex = _is.read(iNextIndex, 1, true);
		// Shared template list, created on first decode, supplying the entry type for each
		// element.
		if (null == cache_vecData) {
			cache_vecData = new ArrayList<TPindaoDataForList>();
			TPindaoDataForList data = new TPindaoDataForList();
			cache_vecData.add(data);
		}
		vecData = (ArrayList<TPindaoDataForList>) _is.read(cache_vecData, 2,
				false);
	}
}
