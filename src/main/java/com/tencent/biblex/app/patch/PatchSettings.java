/*
 * Process-wide holder of one boolean switch, persisted in a private SharedPreferences file;
 * getInstance builds it once, and the switch reads false until stored.
 */
package com.tencent.biblex.app.patch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 补丁开关，存于 SharedPreferences
 */
public class PatchSettings {
    private static volatile PatchSettings instance;

    private final SharedPreferences preferences;

    public static PatchSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (PatchSettings.class) {
                if (instance == null) {
                    // Uses the application context, so the held preferences keep no activity
                    // alive.
                    instance = new PatchSettings(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private PatchSettings(Context context) {
        preferences = context.getSharedPreferences("patch_settings", Context.MODE_PRIVATE);
    }

    public void setEnabled(boolean enabled) {
        // apply() writes to disk asynchronously, while isEnabled sees the new value at once.
        preferences.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }
}
