/*
 * Static helpers that pack ints, shorts and longs into big-endian bytes and back, read from an
 * in-memory stream, and format bytes as hex, dotted IPv4 or text.
 */
package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Big-endian byte helpers for the WNS frame header.
 */
public class ByteUtil {

    public static byte[] toBytes(int value) {
        // Most significant byte first: 0x01020304 gives {1, 2, 3, 4}.
        return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
    }

    public static byte[] toShortBytes(short value) {
        return new byte[] { (byte) (value >>> 8), (byte) value };
    }

    /**
     * Writes all eight bytes of the long, filling from index 7 down, so 1L gives seven zeros then
     * 1; bytesToLong reverses it.
     */
    public static byte[] toShortBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        // Masking with 0xff keeps negative bytes from sign-extending; {0xff, 0, 0, 1} gives
        // 0xff000001.
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    public static int shortBytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Reads count bytes; fewer are returned when the stream ends first.
     */
    public static byte[] readBytes(ByteArrayInputStream stream, int count) {
        // The array is sized to what the stream still holds, so a short stream yields a shorter
        // array and a negative count an empty one.
        byte[] bytes = new byte[Math.max(0, Math.min(count, stream.available()))];
        readInto(stream, bytes, 0, bytes.length);
        return bytes;
    }

    public static int readInto(ByteArrayInputStream stream, byte[] dest, int offset, int length) {
        return stream.read(dest, offset, length);
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Two lowercase hex digits a byte, high nibble first: 0x3c gives "3c".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * Dotted form of the four bytes of an IPv4 address.
     */
    public static String toIpString(byte[] bytes) {
        return (bytes[0] & 0xff) + "." + (bytes[1] & 0xff) + "." + (bytes[2] & 0xff) + "." + (bytes[3] & 0xff);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String uidToString(byte[] uid) {
        // Decodes with the platform default charset.
        return uid == null ? "" : new String(uid);
    }
}
