package com.tencent.biblex.app.patch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.component.app.BaseApplicationDelegate;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppLoadReporter;
import unnamed.AppPatchListener;
import unnamed.AppPatchReporter;
import unnamed.AppRepairPatch;
import unnamed.AppUpgradePatch;
import unnamed.PatchInstaller;

@RunWith(RobolectricTestRunner.class)
public class PatchResultServiceTest {

    @Test
    public void receivedPatchIsInstalledThenTheBackgroundAppRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PatchSettings.getInstance(app).setEnabled(true);
        PatchInstaller.install(BaseApplicationDelegate.getInstance(), new AppLoadReporter(app), new AppPatchReporter(app),
                new AppPatchListener(app), PatchResultService.class, new AppUpgradePatch(), new AppRepairPatch());
        File raw = new File(app.getCacheDir(), "downloaded.apk");
        FileOutputStream out = new FileOutputStream(raw);
        out.write(new byte[]{1, 2, 3});
        out.close();

        PatchInstaller.receivePatch(app, raw.getPath());

        assertTrue(new File(SharePatchFileUtil.getPatchDirectory(app), "patch.apk").isFile());
        Intent started = shadowOf(app).getNextStartedService();
        PatchResult result = (PatchResult) started.getSerializableExtra("result");
        assertTrue(result.isSuccess);

        Robolectric.setupService(PatchResultService.class).onPatchResult(result);
        assertFalse(raw.exists());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
