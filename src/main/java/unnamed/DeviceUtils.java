package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;

import java.util.UUID;

/**
 * Identity of this installation, as the request head sends it.
 */
public class DeviceUtils {

    private static String uuid;

    /**
     * A screen at least 600dp wide on its shorter side.
     */
    public static boolean isTablet() {
        return ComponentContext.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Made once and kept in the preferences, so it stays the same across starts.
     */
    public static synchronized String getUuid() {
        if (uuid == null) {
            SharedPreferences pref = ComponentContext.getContext()
                    .getSharedPreferences("device_info", Context.MODE_PRIVATE);
            uuid = pref.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                pref.edit().putString("uuid", uuid).apply();
            }
        }
        return uuid;
    }
}
