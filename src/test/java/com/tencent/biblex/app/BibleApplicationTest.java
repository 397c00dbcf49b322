package com.tencent.biblex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Process;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.BaseApplicationDelegate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BibleApplicationTest {

    @Test
    public void manifestApplicationRunsItsDelegateAndStartup() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BibleApplication);
        assertTrue(BaseApplicationDelegate.getInstance() instanceof BibleApplicationDelegate);
        assertSame(app, BaseApplicationDelegate.getInstance().getApplication());
        assertSame(app, ComponentContext.getContext());
        assertTrue(DexLoader.isDexLoaded());
    }

    /**
     * The dex screen opens the splash and kills its own process 1.5 s later: that is the process
     * DexLoader.isDexProcess names, not the app's main one.
     */
    @Test
    public void theDexScreenEndsItsOwnDexProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoadDexActivity.class).setup();
        long deadline = System.currentTimeMillis() + 30000;
        while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("com.tencent.gamebible:dex",
                app.getPackageManager().getActivityInfo(new ComponentName(app, LoadDexActivity.class), 0).processName);
    }
}
