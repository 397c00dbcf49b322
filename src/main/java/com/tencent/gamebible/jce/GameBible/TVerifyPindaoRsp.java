/*
 * Response holding a map from long keys to integer values at tag 0, written only when non-null and
 * optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TVerifyPindaoRsp extends JceStruct 
{
	public Map<Long, Integer> map_data = null;

	public TVerifyPindaoRsp()
	{
		map_data = null;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != map_data)
		{
			_os.write(map_data, 0);
		}
	}

	// 缓存, 请勿轻易修改
	static Map<Long, Integer> cache_map_data;

	public void readFrom(JceInputStream _is) {
		if (null == cache_map_data)
		{
			// A template map with one 0-to-0 entry, built once and shared, gives read the Long key
			// and Integer value types. The map that read returns, not this template, is stored in
			// map_data.
			cache_map_data = new HashMap<Long, Integer>();
			Long __tmp_cache_map_data_key;
            __tmp_cache_map_data_key = (long) (0);
			Integer __tmp_cache_map_data_value;
            __tmp_cache_map_data_value = (int) (0);
			cache_map_data.put(__tmp_cache_map_data_key, __tmp_cache_map_data_value);
		}
		map_data = (Map<Long, Integer>) _is.read(cache_map_data, 0, false);
	}

}
