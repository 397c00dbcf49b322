/*
 * Response with a page of topic entries and the index for the next page. writeTo skips a null list
 * and a zero index. readFrom decodes the list through a shared static one-element template list,
 * created on first use, whose entry fixes the element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyTopicRsp extends JceStruct
{
	static ArrayList<TTopicInfo> cache_info_list;
	public ArrayList<TTopicInfo> info_list = null;
	public int next_index = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != info_list) {
			_os.write(info_list, 0);
		}
		if (0 != next_index) {
			_os.write(next_index, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_info_list) {
			cache_info_list = new ArrayList<TTopicInfo>();
			TTopicInfo info = new TTopicInfo();
			cache_info_list.add(info);
		}
		info_list = (ArrayList<TTopicInfo>) _is.read(cache_info_list, 0, false);
		next_index = _is.read(next_index, 1, false);
	}
}
