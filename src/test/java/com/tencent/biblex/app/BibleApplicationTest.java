package com.tencent.biblex.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.BaseApplicationDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
