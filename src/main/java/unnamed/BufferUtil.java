/*
 * Byte-array helpers that test the first four bytes of a buffer, either as text against HTTP or
 * against a fixed four-byte magic, and that search for a byte pattern. The search runs from
 * findPattern to findPatternEnd to indexOfPattern. That last step is a Knuth-Morris-Pratt scan
 * that compares bytes through isSimilarByte, so ASCII letters match in either case. All methods
 * are static and share no mutable state.
 */
package unnamed;

public class BufferUtil {
    private static String tag = "BufferUtil";
	private static final byte[] magicHeader = new byte[] { (byte) 0x77, (byte) 0x6e, (byte) 0x73, (byte) 0x00 };

	public static boolean isHttpResponse(byte[] body) {
		boolean result = false;
		if (body == null) {
			return result;
		}
		// The whole body is decoded with the platform default charset only to read four
		// characters. Null or shorter input returns false.
		String temp = new String(body);
		if (temp.length() < 4) {
			return result;
		}
		temp = temp.substring(0, 4);
		temp = temp.toUpperCase();
		if (temp.charAt(0) == 'H' && temp.charAt(1) == 'T' && temp.charAt(2) == 'T' && temp.charAt(3) == 'P') {
			return true;
		} else {
			return false;
		}
	}

	public static boolean startsWithMagic(final byte[] source) {
		if (null == source || source.length < BufferUtil.magicHeader.length) {
			return false;
		}
		return source[0] == BufferUtil.magicHeader[0] && source[1] == BufferUtil.magicHeader[1] && source[2] == BufferUtil.magicHeader[2]
				&& source[3] == BufferUtil.magicHeader[3];
	}

	static public boolean isSimilarByte(byte a, byte b) {
		if (a == b) {
			return true;
		}
		// ASCII upper and lower case letters differ by 32, so 'a' (97) matches 'A' (65) but not
		// 'b'.
		if (Character.isLetter((char) a) && Character.isLetter((char) b)) {
			return Math.abs(a - b) == 32;
		} else {
			return false;
		}
	}

	static public int findPattern(byte[] buf, byte[] pattern) {
		LogDispatcher.verbose(tag, "findFormByte recvData");
		return findPatternEnd(buf, pattern);
	}

	static public int findPatternEnd(byte[] buf, byte[] pattern) {
		int startOff = indexOfPattern(buf, pattern);
		if (startOff == -1) {
			return startOff;
		}
		return startOff + pattern.length;
	}

	static public int indexOfPattern(byte[] buf, byte[] pattern) {
		int i = 0;
		int result = -1;
		int m = 0;
		final int bufLen = buf.length;
		final int patternLen = pattern.length;
		if (bufLen < patternLen) {
			return result;
		}
		final int[] failure = buildFailureTable(pattern);
		if (failure == null) {
			return result;
		}
		while (i < bufLen && m < patternLen) {
			if (isSimilarByte(buf[i], pattern[m])) {
				i++;
				m++;
			} else if (m == 0) {
				i++;
			} else {
				// After a partial match, i stays put and m falls back to one past the longest
				// prefix that is also a suffix of the matched part. No buffer byte is compared
				// twice. Example: "ab" in "xAb" ends with i 3 and m 2, giving 1, and
				// findPatternEnd then gives 3.
				m--;
				m = failure[m] + 1;
			}
		}
		if (m == patternLen) {
			result = i - m;
		}
		return result;
	}

	static private int[] buildFailureTable(byte[] pattern) {
		int[] result = null;
		final int patternLen = pattern.length;

		if (patternLen == 0) {
			return result;
		}
		int j = 0;
		result = new int[patternLen];
		// Each entry is the index of the last byte of the longest proper prefix that also ends at
		// i, or -1. For "abab" the table is -1, -1, 0, 1. An empty pattern gets no table and never
		// matches.
		result[0] = -1;

		for (int i = 1; i < patternLen; i++) {
			j = result[i - 1];
			while (j >= 0) {
				if (isSimilarByte(pattern[i], pattern[j + 1])) {
					break;
				} else {
					j = result[j];
				}
			}
			if (isSimilarByte(pattern[i], pattern[j + 1])) {
				result[i] = j + 1;
			} else {
				result[i] = -1;
			}
		}

		return result;
	}

	static public int findHeaderEnd(byte[] buf) {
		final byte[] pattern = { 0x0d, 0x0a, 0x0d, 0x0a };
		return findPattern(buf, pattern);
	}
}
