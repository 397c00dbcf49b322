// Stand-in for the iResearch DAU statistics SDK's manager: a DAU report goes to the log only, and
// the listener hears of it before and after; no configuration is loaded and upload is never enabled.
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.com.iresearch.dau.dao.MATConfig;

public class ConfigManager2 {
    private static final ConfigManager2 instance = new ConfigManager2();

    public static MATConfig config;

    public static ConfigManager2 getInstance() {
        return instance;
    }

    public void report(Context context, ReportListener listener) {
        listener.preReport();
        Log.d("ConfigManager2", "DAU report " + context.getPackageName());
        listener.reportSuccess();
    }

    public static void initConfig(Context context) {
    }

    public static boolean isUploadEnabled(Context context) {
        return false;
    }

    public void uploadConfig(Context context) {
    }
}
