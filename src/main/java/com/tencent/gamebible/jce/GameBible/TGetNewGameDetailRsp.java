/*
 * Response holding a game's base info plus separate Android and iOS extension structs, each under
 * its own optional tag. writeTo omits whichever is null, so a response can carry only one
 * platform's block. readFrom reads all three tags as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNewGameDetailRsp extends JceStruct
{
	static TNewGameBaseInfo cache_base_info;
	static TAndroidExtInfo cache_android_ext_info;
	static TIOSExtInfo cache_ios_ext_info;
	public TNewGameBaseInfo base_info = null;
	public TAndroidExtInfo android_ext_info = null;
	public TIOSExtInfo ios_ext_info = null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != base_info) {
			_os.write(base_info, 0);
		}
		if (null != android_ext_info) {
			_os.write(android_ext_info, 1);
		}
		if (null != ios_ext_info) {
			_os.write(ios_ext_info, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each static cache instance is created on the first decode and reused by all later
		// decodes. It is the prototype passed to the stream for that nested type, and a missing
		// tag is not an error.
		if (null == cache_base_info) {
			cache_base_info = new TNewGameBaseInfo();
		}
		base_info = (TNewGameBaseInfo) _is.read(cache_base_info, 0, false);
		if (null == cache_android_ext_info) {
			cache_android_ext_info = new TAndroidExtInfo();
		}
		android_ext_info = (TAndroidExtInfo) _is.read(cache_android_ext_info,
				1, false);
		if (null == cache_ios_ext_info) {
			cache_ios_ext_info = new TIOSExtInfo();
		}
		ios_ext_info = (TIOSExtInfo) _is.read(cache_ios_ext_info, 2, false);
	}
}
