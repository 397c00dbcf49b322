package unnamed;

import android.content.Context;

import cn.com.iresearch.dau.dao.MATConfig;

/**
 * Stand-in for the iResearch DAU SDK's configuration manager: no configuration is loaded and
 * upload is never enabled, so nothing is sent.
 */
public class ConfigManager2 {

    public static MATConfig config;

    public static void initConfig(Context context) {
    }

    public static boolean isUploadEnabled(Context context) {
        return false;
    }

    public void uploadConfig(Context context) {
    }
}
