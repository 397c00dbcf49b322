/*
 * Saves and reads the startup values in the "startup" preferences. The setters write with apply,
 * which saves in the background, while the getters read the in-memory copy, so a get right after a
 * set already sees the new value.
 */
package unnamed;

import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;

/**
 * 开机协议返回的数据：服务器时间、收到时的本地时间（都以秒计）和 uuid。
 */
public class StartupStore {

    private static SharedPreferences preferences() {
        return PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), "startup");
    }

    public static void setServerTimestamp(long seconds) {
        preferences().edit().putLong("server_timestamp", seconds).apply();
    }

    public static long getServerTimestamp() {
        // 0 when nothing has been stored.
        return preferences().getLong("server_timestamp", 0);
    }

    public static void setLastStartTime(long seconds) {
        preferences().edit().putLong("last_start_time", seconds).apply();
    }

    public static long getLastStartTime() {
        // 0 when nothing has been stored.
        return preferences().getLong("last_start_time", 0);
    }

    public static void setUuid(String uuid) {
        preferences().edit().putString("uuid", uuid).apply();
    }
}
