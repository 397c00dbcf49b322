/*
 * Describes one picture-text post: its id, author, publish time, pictures, game tags, normal tags
 * and text, under JCE tags 1 to 7 with no tag 0. Every field is optional on both sides: writeTo
 * skips zero longs and null references, and readFrom passes current values or static templates as
 * fallbacks. The four static caches are created lazily on the first readFrom and shared by all
 * instances. They only describe the nested PictextUser, PictextPicItem and PictextTag types the
 * decoder must build.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PictextBaseInfo extends JceStruct
{
	/**
	 * Template PictextUser that the stream uses to decode the nested struct at tag 2.
	 */
	static PictextUser cache_user;
	static ArrayList<PictextPicItem> cache_pic_list;
	static ArrayList<PictextTag> cache_game_tag;
	static ArrayList<PictextTag> cache_normal_tag;

	public long pictext_id = 0L;
	public PictextUser user = null;
	public long publish_time = 0L;
	public ArrayList<PictextPicItem> pic_list = null;
	public ArrayList<PictextTag> game_tag = null;
	public ArrayList<PictextTag> normal_tag = null;
	public String text = "";

	public PictextBaseInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.pictext_id != 0L)
			outputStream.write(this.pictext_id, 1);
		if (this.user != null)
			outputStream.write(this.user, 2);
		if (this.publish_time != 0L)
			outputStream.write(this.publish_time, 3);
		if (this.pic_list != null)
			outputStream.write(this.pic_list, 4);
		if (this.game_tag != null)
			outputStream.write(this.game_tag, 5);
		if (this.normal_tag != null)
			outputStream.write(this.normal_tag, 6);
		if (this.text != null)
			outputStream.write(this.text, 7);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.pictext_id = inputStream.read(this.pictext_id, 1, false);
		if (cache_user == null)
			cache_user = new PictextUser();
		this.user = ((PictextUser)inputStream.read(cache_user, 2, false));
		this.publish_time = inputStream.read(this.publish_time, 3, false);
		PictextPicItem picItem;
		if (cache_pic_list == null)
		{
			cache_pic_list = new ArrayList();
			picItem = new PictextPicItem();
			cache_pic_list.add(picItem);
		}
		this.pic_list = ((ArrayList)inputStream.read(cache_pic_list, 4, false));
		PictextTag tag;
		if (cache_game_tag == null)
		{
			cache_game_tag = new ArrayList();
			tag = new PictextTag();
			cache_game_tag.add(tag);
		}
		this.game_tag = ((ArrayList)inputStream.read(cache_game_tag, 5, false));
		// game_tag and normal_tag hold the same element type but keep separate template lists, one
		// for tag 5 and one for tag 6.
		if (cache_normal_tag == null)
		{
			cache_normal_tag = new ArrayList();
			tag = new PictextTag();
			cache_normal_tag.add(tag);
		}
		this.normal_tag = ((ArrayList)inputStream.read(cache_normal_tag, 6, false));
		this.text = inputStream.readString(7, false);
	}
}
