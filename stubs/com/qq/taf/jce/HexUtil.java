// Stand-in for the JCE runtime's hex helper (com.qq.taf.jce), which is not served.
package com.qq.taf.jce;

public class HexUtil {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/** Two upper-case hex digits per byte; null gives null. */
	public static String bytes2HexStr(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
			out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
		}
		return new String(out);
	}
}
