/*
 * Maps string keys to JPPictureInfo entries for one pictextid, with an outer link URL and a seq
 * string; the map and id at tags 0 and 1 are mandatory, the two strings optional.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PicMappingInfo extends JceStruct
{

	public PicMappingInfo ()
	{
		this.mapData = null;
		this.pictextid = 0L;
		this.outerlink_url = "";
		this.seq = "";
	}

	public Map<String, JPPictureInfo> mapData;

	public long pictextid;

	public String outerlink_url;

	public String seq;

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.mapData, 0);
		_os.write(this.pictextid, 1);
		if (null != this.outerlink_url)
		{
			_os.write(this.outerlink_url, 2);
		}
		if (null != this.seq)
		{
			_os.write(this.seq, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template map is built on the first readFrom and kept in a static field shared by
		// every instance; its single entry, an empty key with a blank JPPictureInfo, tells the
		// stream which key and value types to decode.
		if (cache_mapData == null)
		{
			cache_mapData = new HashMap<String, JPPictureInfo>();
			JPPictureInfo _tmp_cache_mapData = new JPPictureInfo();
			cache_mapData.put("", _tmp_cache_mapData);

		}
		this.mapData = (Map<String, JPPictureInfo>) _is.read(cache_mapData, 0, true);
		this.pictextid = _is.read(this.pictextid, 1, true);
		this.outerlink_url = _is.readString(2, false);
		this.seq = _is.readString(3, false);
	}

	static Map<String, JPPictureInfo> cache_mapData;
}
