/*
 * Wraps a TagBaseInfo with an icon URL, a follower count, a location and a game id under JCE tags
 * 0 to 4, all optional. writeTo leaves out null and zero values. readFrom decodes tag 0 into a
 * lazily created static TagBaseInfo template that all instances share.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PopularTagInfo extends JceStruct
{
	/**
	 * Template passed to the stream for the nested struct at tag 0; it is built on the first
	 * readFrom.
	 */
	static TagBaseInfo cache_tag_base_info;
	public TagBaseInfo tag_base_info = null;					// 话题基础信息

	public String tag_icon_url = "";							// 话题icon地址
	public int follower_num = 0;								// 关注人数
	public int location = 0;
	public long game_id = 0L;									// 游戏ID

	public PopularTagInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		if (this.tag_base_info != null)
			outputStream.write(this.tag_base_info, 0);
		if (this.tag_icon_url != null)
			outputStream.write(this.tag_icon_url, 1);
		if (this.follower_num != 0)
			outputStream.write(this.follower_num, 2);
		// A location of 0 is not written, so after readFrom on a new object it reads back as 0.
		if (this.location != 0)
			outputStream.write(this.location, 3);
		if (this.game_id != 0L)
			outputStream.write(this.game_id, 4);
	}

	public void readFrom(JceInputStream inputStream)
	{
		if (cache_tag_base_info == null)
			cache_tag_base_info = new TagBaseInfo();
		this.tag_base_info = ((TagBaseInfo)inputStream.read(cache_tag_base_info, 0, false));
		this.tag_icon_url = inputStream.readString(1, false);
		this.follower_num = inputStream.read(this.follower_num, 2, false);
		this.location = inputStream.read(this.location, 3, false);
		this.game_id = inputStream.read(this.game_id, 4, false);
	}
}
