/*
 * Logs one line per patch result, with the file path, the success flag and the time taken in
 * milliseconds.
 */
package unnamed;

import android.app.Application;

/**
 * 补丁合成结果的日志
 */
public class AppPatchReporter {
    private final Application application;

    public AppPatchReporter(Application application) {
        this.application = application;
    }

    public void onPatchResult(String path, boolean success, long cost) {
        LogDispatcher.info("AppPatchReporter", "patch " + path + " success:" + success + " cost:" + cost + "ms");
    }
}
