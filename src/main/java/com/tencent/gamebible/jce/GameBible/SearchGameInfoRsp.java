/*
 * A search response with a list of GameInfoItem under tag 0 and total page and record counts under
 * tags 1 and 2, all optional. readFrom builds a one-element template list on first use and shares
 * it across instances to give the decoder the element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchGameInfoRsp extends JceStruct
{
	/**
	 * Shared template list with one GameInfoItem, filled on the first readFrom; it only tells the
	 * reader the element type of tag 0.
	 */
	static ArrayList<GameInfoItem> cache_itemList;
	public ArrayList<GameInfoItem> itemList = null;
	public int totalPages = 0;
	public int totalRecords = 0;

	public SearchGameInfoRsp()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.itemList != null)
			outputStream.write(this.itemList, 0);
		// Zero counts are not written, and they decode back to the current value, which is 0 on a
		// new response.
		if (this.totalPages != 0)
			outputStream.write(this.totalPages, 1);
		if (this.totalRecords != 0)
			outputStream.write(this.totalRecords, 2);
	}

	public void readFrom(JceInputStream inputStream)
	{
		GameInfoItem gameInfoItem;
		if (cache_itemList == null)
		{
			cache_itemList = new ArrayList();
			gameInfoItem = new GameInfoItem();
			cache_itemList.add(gameInfoItem);
		}
		this.itemList = ((ArrayList)inputStream.read(cache_itemList, 0, false));
		this.totalPages = inputStream.read(this.totalPages, 1, false);
		this.totalRecords = inputStream.read(this.totalRecords, 2, false);
	}
}
