// Stand-in for the wxop statistics SDK's configuration: no app key (a), channel (b) or custom user
// (d) is configured here; the device id (e) is the Android id.
package com.tencent.wxop.stat;

import android.content.Context;
import android.provider.Settings;

public class w {

    public static String a(Context context) {
        return null;
    }

    public static String b(Context context) {
        return null;
    }

    public static String d(Context context) {
        return null;
    }

    public static String e(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
