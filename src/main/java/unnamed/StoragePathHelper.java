/*
 * Returns the external storage path, caching the first lookup and rewriting "storage/emulated/" to
 * "storage/sdcard", so "/storage/emulated/0" becomes "/storage/sdcard0".
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

/**
 * 存储卡路径处理辅助类
 */
public class StoragePathHelper {

    private static String cachedPath = "";
    private static String defaultPath = "";


    public static String getExternalPath() {
        if (TextUtils.isEmpty(cachedPath)) {
            cachedPath = Environment.getExternalStorageDirectory().getPath();
        }

        // The check runs on each call but can match only once, since the rewritten path no longer
        // contains the pattern.
        if (cachedPath.contains("storage/emulated/")) {
            cachedPath = cachedPath
                    .replace("storage/emulated/", "storage/sdcard");
        }

        return cachedPath;
    }
}
