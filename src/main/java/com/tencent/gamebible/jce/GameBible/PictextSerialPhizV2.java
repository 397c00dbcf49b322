/*
 * Wraps one optional list of TPictextPhizItem under JCE tag 0; when the list is null, writeTo
 * writes nothing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PictextSerialPhizV2 extends JceStruct
{
	/**
	 * One-element template list, built on the first readFrom and shared by all instances, that
	 * gives the decoder the element type of tag 0.
	 */
	static ArrayList<TPictextPhizItem> cache_phiz_list;
	public ArrayList<TPictextPhizItem> phiz_list = null;

	public PictextSerialPhizV2()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.phiz_list != null)
			outputStream.write(this.phiz_list, 0);
	}

	public void readFrom(JceInputStream inputStream)
	{
		TPictextPhizItem phizItem;
		if (cache_phiz_list == null)
		{
			cache_phiz_list = new ArrayList();
			phizItem = new TPictextPhizItem();
			cache_phiz_list.add(phizItem);
		}
		this.phiz_list = ((ArrayList)inputStream.read(cache_phiz_list, 0, false));
	}
}
