/*
 * Writes one log line per patch load result, with the loaded flag and the version.
 */
package unnamed;

import android.app.Application;

/**
 * 补丁加载结果的日志
 */
public class AppLoadReporter {
    private final Application application;

    public AppLoadReporter(Application application) {
        this.application = application;
    }

    public void onLoadResult(boolean loaded, String version) {
        LogDispatcher.info("AppLoadReporter", "patch loaded:" + loaded + " version:" + version);
    }
}
