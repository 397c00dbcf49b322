/*
 * Holds one record of fifteen fields (tags 0 to 14) and converts it to and from the JCE wire
 * format. writeTo writes each field under a fixed tag and skips zero ints and null references.
 * readFrom reads the same tags back with each one optional, so a record with omitted fields still
 * decodes. The static cache_thumbs list is shared by all instances and only tells the reader what
 * element type tag 13 holds.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PhizInfo extends JceStruct
{
	/**
	 * One-element template list, built on the first readFrom and shared by every instance; its
	 * single String tells the decoder that tag 13 is a list of strings.
	 */
	static ArrayList<String> cache_thumbs;

	public int id = 0;
	public String name = "";
	public int type = 0;
	public String pic_url = "";
	public String down_url = "";
	public int pkg_size = 0;
	public String desc = "";
	public int timestamp = 0;
	public int num = 0;
	public String pic_url_bak = "";
	public int price = 0;
	public String thumbnail = "";
	public String poster_url = "";
	public ArrayList<String> thumbs = null;
	public int top = 0;

	public PhizInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		// Zero ints are not written; on read the current value is passed as the fallback, which is
		// 0 on a new object, so an id of 0 round-trips as 0.
		if (this.id != 0)
			outputStream.write(this.id, 0);
		if (this.name != null)
			outputStream.write(this.name, 1);
		if (this.type != 0)
			outputStream.write(this.type, 2);
		if (this.pic_url != null)
			outputStream.write(this.pic_url, 3);
		if (this.down_url != null)
			outputStream.write(this.down_url, 4);
		if (this.pkg_size != 0)
			outputStream.write(this.pkg_size, 5);
		if (this.desc != null)
			outputStream.write(this.desc, 6);
		if (this.timestamp != 0)
			outputStream.write(this.timestamp, 7);
		if (this.num != 0)
			outputStream.write(this.num, 8);
		if (this.pic_url_bak != null)
			outputStream.write(this.pic_url_bak, 9);
		if (this.price != 0)
			outputStream.write(this.price, 10);
		if (this.thumbnail != null)
			outputStream.write(this.thumbnail, 11);
		if (this.poster_url != null)
			outputStream.write(this.poster_url, 12);
		if (this.thumbs != null)
			outputStream.write(this.thumbs, 13);
		if (this.top != 0)
			outputStream.write(this.top, 14);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.id = inputStream.read(this.id, 0, false);
		this.name = inputStream.readString(1, false);
		this.type = inputStream.read(this.type, 2, false);
		this.pic_url = inputStream.readString(3, false);
		this.down_url = inputStream.readString(4, false);
		this.pkg_size = inputStream.read(this.pkg_size, 5, false);
		this.desc = inputStream.readString(6, false);
		this.timestamp = inputStream.read(this.timestamp, 7, false);
		this.num = inputStream.read(this.num, 8, false);
		this.pic_url_bak = inputStream.readString(9, false);
		this.price = inputStream.read(this.price, 10, false);
		this.thumbnail = inputStream.readString(11, false);
		this.poster_url = inputStream.readString(12, false);
		if (cache_thumbs == null)
		{
			// The empty string only marks the element type of the list; it does not end up in
			// thumbs as data.
			cache_thumbs = new ArrayList();
			cache_thumbs.add("");
		}
		this.thumbs = ((ArrayList)inputStream.read(cache_thumbs, 13, false));
		this.top = inputStream.read(this.top, 14, false);
	}
}
