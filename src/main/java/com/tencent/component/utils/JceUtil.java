package com.tencent.component.utils;

import com.qq.taf.jce.JceStruct;

/**
 * The push path's name for JceUtils.decode.
 */
public class JceUtil {

	public static <T extends JceStruct> T decode(Class<T> clazz, byte[] data) {
		return JceUtils.decode(clazz, data);
	}
}
