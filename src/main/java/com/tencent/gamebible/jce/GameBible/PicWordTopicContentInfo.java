/*
 * Carries a summary, a picture list and a body under JCE tags 0 to 2. The summary is written
 * without a null check and read with the required flag set, while the list and the body are
 * optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PicWordTopicContentInfo extends JceStruct
{
	static ArrayList<TPicUrl> cache_url_list;

	public String content_summary = "";
	public ArrayList<TPicUrl> url_list = null;
	public String content = "";

	public PicWordTopicContentInfo()
	{
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.content_summary, 0);
		if (this.url_list != null)
			outputStream.write(this.url_list, 1);
		if (this.content != null)
			outputStream.write(this.content, 2);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.content_summary = inputStream.readString(0, true);
		TPicUrl picUrl;
		if (cache_url_list == null)
		{
			// Template list holding one TPicUrl so the reader knows the element type of tag 1; it
			// is created once and reused by every later decode.
			cache_url_list = new ArrayList();
			picUrl = new TPicUrl();
			cache_url_list.add(picUrl);
		}
		this.url_list = ((ArrayList)inputStream.read(cache_url_list, 1, false));
		this.content = inputStream.readString(2, false);
	}
}
