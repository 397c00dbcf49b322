/*
 * Keeps the patch components given to install in static fields and uses them when a patch file
 * arrives. install must run first; until then receivePatch logs each path and drops it.
 * receivePatch lets the listener accept or refuse the path, then tries the upgrade patch and gives
 * the outcome and elapsed time to the reporter. Last, it starts the result service with a
 * PatchResult in the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * 补丁安装入口：install 注册各组件，receivePatch 合成收到的补丁并把结果交给结果服务。
 */
public class PatchInstaller {
    private static AppPatchListener patchListener;
    private static AppPatchReporter patchReporter;
    private static AppUpgradePatch upgradePatch;
    private static Class<? extends DefaultTinkerResultService> resultService;

    public static void install(ApplicationLike delegate, AppLoadReporter loadReporter, AppPatchReporter patchReporter,
                               AppPatchListener patchListener, Class<? extends DefaultTinkerResultService> resultService,
                               AppUpgradePatch upgradePatch, AppRepairPatch repairPatch) {
        PatchInstaller.patchListener = patchListener;
        PatchInstaller.patchReporter = patchReporter;
        PatchInstaller.upgradePatch = upgradePatch;
        PatchInstaller.resultService = resultService;
        // Tells the load reporter whether a patch was loaded at this start and its version. Both
        // come from the delegate's result intent, and the version is null when no patch is loaded.
        loadReporter.onLoadResult(PatchLoadHelper.isPatchLoaded(delegate), PatchLoadHelper.getPatchVersion(delegate));
    }

    public static Class<? extends DefaultTinkerResultService> getResultService() {
        return resultService;
    }

    public static void receivePatch(Context context, String path) {
        // patchListener is set only by install, so null here means install has not run.
        if (patchListener == null) {
            LogDispatcher.error("PatchInstaller", "not installed, ignore patch " + path);
            return;
        }
        // When the listener refuses the path, nothing is tried, reported or sent to the result
        // service.
        if (!patchListener.onPatchReceived(path)) {
            return;
        }
        // Elapsed realtime keeps counting through wall-clock changes, so the time given to the
        // reporter is not thrown off by them.
        long start = SystemClock.elapsedRealtime();
        PatchResult result = new PatchResult();
        result.rawPatchFilePath = path;
        // Every patch is marked as an upgrade patch, since only upgradePatch is tried here.
        result.isUpgradePatch = true;
        result.isSuccess = upgradePatch.tryPatch(context, path);
        patchReporter.onPatchResult(path, result.isSuccess, SystemClock.elapsedRealtime() - start);
        // The result goes under DefaultTinkerResultService.RESULT_EXTRA to the service class that
        // was given to install.
        context.startService(new Intent(context, resultService).putExtra(DefaultTinkerResultService.RESULT_EXTRA, result));
    }
}
