// Stand-in for the TVK video SDK's logger: its log calls (file, flag, level, tag, text) go to
// android.util.Log; level 10 is an error, 20 a warning, 30 info, 40 debug, anything else verbose.
package com.tencent.qqlive.mediaplayer.utils;

import android.util.Log;

public class Logger {

    public static void log(String file, int flag, int level, String tag, String text) {
        String message = file + ": " + text;
        switch (level) {
            case 10:
                Log.e(tag, message);
                break;
            case 20:
                Log.w(tag, message);
                break;
            case 30:
                Log.i(tag, message);
                break;
            case 40:
                Log.d(tag, message);
                break;
            default:
                Log.v(tag, message);
                break;
        }
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void printException(String tag, Throwable e) {
        Log.w(tag, String.valueOf(e), e);
    }
}
