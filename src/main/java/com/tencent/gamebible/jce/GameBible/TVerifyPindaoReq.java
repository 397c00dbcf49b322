/*
 * Request carrying a list of verification entries at tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TVerifyPindaoReq extends JceStruct 
{
	public ArrayList<TVerifyItem> vec_data = null;

	public TVerifyPindaoReq()
	{
		vec_data = null;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(vec_data, 0);
	}

	// 缓存, 请勿轻易修改
	static ArrayList<TVerifyItem> cache_vec_data;

	public void readFrom(JceInputStream _is) {
		// A template list with one default TVerifyItem, built on first read and shared by all
		// instances, tells read the element struct type.
		if (null == cache_vec_data)
		{
			cache_vec_data = new ArrayList<TVerifyItem>();
			TVerifyItem __tmp_cache_vec_data_element;
			__tmp_cache_vec_data_element = new TVerifyItem();
			cache_vec_data.add(__tmp_cache_vec_data_element);
		}
		vec_data = (ArrayList<TVerifyItem>) _is.read(cache_vec_data, 0, true);
	}

}
