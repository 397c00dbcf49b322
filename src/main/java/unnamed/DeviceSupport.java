/*
 * Decides once, when the class loads, whether the running device is supported by comparing
 * Build.MODEL against a fixed list of blocked model names.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public class DeviceSupport {
    private static boolean supported = true;
    private static final String[] blockedModels = {"HTC D816t"};

    static {
        supported = true;
        if (!TextUtils.isEmpty(Build.MODEL)) {
            String[] models = blockedModels;
            int count = models.length;
            for (int index = 0; index < count; ++index) {
                String blockedModel = models[index];
                // The match is exact and case-sensitive; an empty model leaves the device
                // supported.
                if (blockedModel.equals(Build.MODEL)) {
                    supported = false;
                    break;
                }
            }
        }
    }

    public static boolean isSupported() {
        return supported;
    }
}
