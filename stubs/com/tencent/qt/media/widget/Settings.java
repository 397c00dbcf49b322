// Stand-in for the QT media SDK's Settings: the player options, kept in the app's preferences.
package com.tencent.qt.media.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    private final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getSharedPreferences("qt_media_settings", Context.MODE_PRIVATE);
    }

    public void setUsingMediaCodec(boolean enabled) {
        preferences.edit().putBoolean("using_media_codec", enabled).apply();
    }

    public void setEnableTextureView(boolean enabled) {
        preferences.edit().putBoolean("enable_texture_view", enabled).apply();
    }

    /** 0 on demand, 2 live. */
    public void setPlayMode(int mode) {
        preferences.edit().putInt("play_mode", mode).apply();
    }
}
