/*
 * Tinker result service for finished patch attempts. It stops the patch service, and for a
 * successful upgrade patch it deletes the raw file. If checkIfNeedKill asks for a restart, it
 * kills the app at once when the app is in background, or else registers
 * RestartOnBackgroundListener to do so on the next background transition. A failed non-upgrade
 * result cleans the patch through PatchRuntime.
 */
package com.tencent.biblex.app.patch;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.app.AppLifecycleDispatcher;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

import unnamed.LogDispatcher;
import unnamed.PatchRuntime;
import unnamed.PatchServiceHelper;

/**
 *
 *         Patch结果处理service
 *
 */
public class PatchResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            LogDispatcher.error("Tinker.PatchResultService", "PatchResultService received null result!!!!");
            return;
        }

        LogDispatcher.info("Tinker.PatchResultService", String.format("PatchResultService receive result: %s", result.toString()));
        PatchServiceHelper.stopPatchService(getApplicationContext());

        // is success and newPatch, it is nice to delete the raw file, and restart
        if ((result.isSuccess && result.isUpgradePatch)) {
            // The raw file is removed only after success; after a failure it stays in place.
            File rawFile = new File(result.rawPatchFilePath);
            if (rawFile.exists()) {
                LogDispatcher.info("Tinker.PatchResultService", "save delete raw patch file");
                SharePatchFileUtil.safeDeleteFile(rawFile);
            }

            // checkIfNeedKill is inherited from Tinker's DefaultTinkerResultService.
            if (checkIfNeedKill(result)) {
                if (AppLifecycleDispatcher.getInstance().isBackground2()) {
                    LogDispatcher.info("Tinker.PatchResultService", "it is in background, just restart process");
                    killInBackground();
                } else {
                    //tinker wait for the background time to restart
                    LogDispatcher.info("Tinker.PatchResultService", "tinker wait app enter background restart process");
                    AppLifecycleDispatcher.getInstance().registerApplicationStateMonitor(new RestartOnBackgroundListener(PatchResultService.this));
                }
            } else {
                LogDispatcher.info("Tinker.PatchResultService", "I have already install the newly patch version!");
            }
        }

        // A failed upgrade patch gets no cleanup here; only a failed non-upgrade result reaches
        // it.
        if (!result.isSuccess && !result.isUpgradePatch) {
            PatchRuntime.with(getApplicationContext()).cleanPatch();
        }
    }

    /**
     * Package-private so RestartOnBackgroundListener can call it from the background callback.
     */
    final void killInBackground() {
        LogDispatcher.info("Tinker.PatchResultService", "app is background now, i can kill quietly");
        AppActivityManager.getInstance(ComponentContext.getContext()).killAll();
    }
}
