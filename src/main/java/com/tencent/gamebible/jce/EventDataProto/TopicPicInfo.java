/*
 * Links a topic_id to a list of URL strings plus the original topic URL, seq, crawlCount and outer
 * link id; tags 0 and 1 are mandatory, tags 2 to 5 optional.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TopicPicInfo extends JceStruct
{

	public TopicPicInfo ()
	{
		this.topic_id = 0;
		this.url_list = null;
		this.originalTopicUrl = "";
		this.seq = "";
		this.crawlCount = 0;
		this.sOuterLinkId = "";
	}

	public int topic_id;

	public ArrayList<String> url_list;

	public String originalTopicUrl;

	public String seq;

	public int crawlCount;

	// 外链id
	public String sOuterLinkId;

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.topic_id, 0);
		_os.write(this.url_list, 1);
		if (null != this.originalTopicUrl)
		{
			_os.write(this.originalTopicUrl, 2);
		}
		if (null != this.seq)
		{
			_os.write(this.seq, 3);
		}
		// A crawlCount of 0 is omitted, and readFrom keeps the current value when tag 4 is absent,
		// so a fresh object reads 0.
		if (0 != this.crawlCount)
		{
			_os.write(this.crawlCount, 4);
		}
		if (null != this.sOuterLinkId)
		{
			_os.write(this.sOuterLinkId, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.topic_id = _is.read(this.topic_id, 0, true);
		// The template list is created once on first read and shared through a static field; its
		// one empty string tells the stream the elements are strings.
		if (cache_url_list == null)
		{
			cache_url_list = new ArrayList<String>();
			cache_url_list.add("");

		}
		this.url_list = (ArrayList<String>) _is.read(cache_url_list, 1, true);
		this.originalTopicUrl = _is.readString(2, false);
		this.seq = _is.readString(3, false);
		this.crawlCount = _is.read(this.crawlCount, 4, false);
		this.sOuterLinkId = _is.readString(5, false);
	}

	static ArrayList<String> cache_url_list;
}
