package com.tencent.component.utils;

import android.util.Base64;

/**
 * Binary data carried as text (push payloads, upload headers): Base64 on one line.
 */
public class Base64Util {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
