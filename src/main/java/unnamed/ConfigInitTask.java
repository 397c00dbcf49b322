/*
 * Background job that initializes config through ConfigManager2. When uploading is enabled and a
 * network is available, it makes sure the shared static config exists before asking the manager to
 * upload. Any exception is printed and swallowed, so the runnable never throws.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.utils.NetworkUtil;

import cn.com.iresearch.dau.dao.MATConfig;

final class ConfigInitTask implements Runnable {

    private ConfigManager2 manager;
    private final Context context;

    ConfigInitTask(ConfigManager2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public final void run() {
        try {
            ConfigManager2.initConfig(context);

            if (ConfigManager2.isUploadEnabled(context) && NetworkUtil.isNetworkAvailable(context)) {
                // A MATConfig is created only when none is set, so an existing config is kept.
                if (ConfigManager2.config == null) {
                    ConfigManager2.config = new MATConfig();
                }
                manager.uploadConfig(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
