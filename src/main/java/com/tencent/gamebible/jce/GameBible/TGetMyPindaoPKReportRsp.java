/*
 * Response with PK counts and medal-fragment tallies, a list of result items and two text fields.
 * Tags 0 to 3 are plain ints: writeTo always writes them and readFrom requires them. Tags 4 to 6
 * are optional: they are skipped on write when null and read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyPindaoPKReportRsp extends JceStruct
{
	static ArrayList<TPindaoPKResultItem> cache_pk_list;
	public int pk_num = 0;
	public int today_medal_frag_num = 0;
	public int total_medal_frag_num = 0;
	public int one_medal_frag_num = 0;
	public ArrayList<TPindaoPKResultItem> pk_list = null;
	public String today_medal_frag_limit = "";
	public String pk_medal_name = "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(pk_num, 0);
		_os.write(today_medal_frag_num, 1);
		_os.write(total_medal_frag_num, 2);
		_os.write(one_medal_frag_num, 3);
		if (null != pk_list) {
			_os.write(pk_list, 4);
		}
		if (null != today_medal_frag_limit) {
			_os.write(today_medal_frag_limit, 5);
		}
		if (null != pk_medal_name) {
			_os.write(pk_medal_name, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		pk_num = _is.read(pk_num, 0, true);
		today_medal_frag_num = _is.read(today_medal_frag_num, 1, true);
		total_medal_frag_num = _is.read(total_medal_frag_num, 2, true);
		one_medal_frag_num = _is.read(one_medal_frag_num, 3, true);
		// The one-element static list is built once and shared by every instance. Its single
		// element is the template that tells the decoder which struct type to build for each list
		// entry.
		if (null == cache_pk_list) {
			cache_pk_list = new ArrayList<TPindaoPKResultItem>();
			TPindaoPKResultItem item = new TPindaoPKResultItem();
			cache_pk_list.add(item);
		}
		pk_list = (ArrayList<TPindaoPKResultItem>) _is.read(cache_pk_list, 4,
				false);
		today_medal_frag_limit = _is.readString(5, false);
		pk_medal_name = _is.readString(6, false);
	}
}
