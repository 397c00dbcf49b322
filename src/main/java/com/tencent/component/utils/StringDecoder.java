/*
 * Decodes a byte range to a String with a named charset. Null bytes and a null or empty charset
 * name are rejected, and an unsupported charset name falls back to UTF-8. The whole-array overload
 * delegates with offset 0 and the full length.
 */
package com.tencent.component.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class StringDecoder {
    public static String decodeString(final byte[] bytes, final int offset, final int len, String charset) {
        if (bytes == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        String result;
        try {
            // Offset and length are not checked here; a pair outside the array makes the String
            // constructor throw IndexOutOfBoundsException.
            result = new String(bytes, offset, len, charset);
        } catch (UnsupportedEncodingException e) {
            result = new String(bytes, offset, len, Charset.forName("UTF-8"));
        }
        return result;
    }

    public static String decodeString(final byte[] input, final String charset) {
        if (input == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        return decodeString(input, 0, input.length, charset);
    }
}
