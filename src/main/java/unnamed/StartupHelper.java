package unnamed;

import com.tencent.wns.config.ConfigManager;

/**
 * Work the WNS client does once the app context is known.
 */
public class StartupHelper {

    /**
     * The config is read again now that the app's files can be reached.
     */
    public static void initialize() {
        ConfigManager.getInstance().initialize();
    }
}
