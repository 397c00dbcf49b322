// Stand-in for the TVK video SDK's number parsing helper: numbers from the video info replies,
// with a fallback value for empty or malformed text.
package com.tencent.qqlive.mediaplayer.utils;

public class NumberParser {

    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static double parseDouble(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * A display name from the reply: null becomes empty, surrounding blanks go.
     */
    public static String normalizeText(String text) {
        return text == null ? "" : text.trim();
    }
}
