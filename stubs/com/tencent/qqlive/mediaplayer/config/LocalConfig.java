// Stand-in for the TVK video SDK's local settings store: string values kept in the app's preferences.
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

public class LocalConfig {
    private static final String NAME = "tvk_local_config";

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setValue(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
