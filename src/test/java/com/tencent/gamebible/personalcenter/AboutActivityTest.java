/*
 * Points the client at a local WnsTestServer before any activity is built, then checks the about
 * screen two ways. A tap on the row holding the text Check for updates must raise the server's
 * count of GameBible/2 commands. The screen built from the Intent that the settings row starts
 * must show the version text in eb.
 */
package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;

import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About: the check-for-updates row has a word, and a tap on it asks the server for an update (2); the
 * screen, opened from settings, shows the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theWordedUpdateRowAsksForAnUpdate() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ArrayList<View> row = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(row, "Check for updates", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, row.size());
        // Draining the looper before counting makes sent a baseline that already includes anything
        // queued while the screen opened, so only a request from the tap can push the count above
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        int sent = Collections.frequency(server.commands(), "GameBible/2");

        ((View) row.get(0).getParent()).performClick();
        // The tap goes to the text's parent row; the loop then idles the main looper every 20 ms
        // until a new GameBible/2 arrives or 30 s pass, and the assert fails if none came.
        long deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), "GameBible/2") == sent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(Collections.frequency(server.commands(), "GameBible/2") > sent);
    }

    @Test
    public void aboutOpenedFromSettingsShowsTheVersion() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.relativeAbout.isShown());
        settings.relativeAbout.performClick();
        // The Intent is captured from the shadow instead of run, then used to build AboutActivity,
        // so the screen receives exactly what settings sends.
        Intent about = shadowOf(settings).getNextStartedActivity();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // the manifest's versionName
        assertEquals("Version 1.0.0", ((TextView) activity.findViewById(R.id.eb)).getText().toString());
    }
}
