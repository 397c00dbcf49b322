/*
 * Decides whether a received patch file is accepted and logs the outcome.
 */
package unnamed;

import android.app.Application;

import com.tencent.biblex.app.patch.PatchSettings;
import com.tencent.component.utils.ProcessUtil;

import java.io.File;

/**
 * 收到补丁时的检查：补丁开关打开、主进程、文件存在。
 */
public class AppPatchListener {
    private final Application application;

    public AppPatchListener(Application application) {
        this.application = application;
    }

    public boolean onPatchReceived(String path) {
        // The checks run in order and stop at the first false, so the file is looked at only in
        // the main process with patching switched on.
        boolean ok = PatchSettings.getInstance(application).isEnabled()
                && ProcessUtil.checkMainProcess(application) && new File(path).isFile();
        LogDispatcher.info("AppPatchListener", "patch received " + path + ", accepted:" + ok);
        return ok;
    }
}
