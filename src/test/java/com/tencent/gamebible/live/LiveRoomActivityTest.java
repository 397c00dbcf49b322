package com.tencent.gamebible.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LiveJumper;

/**
 * The live room opened from its link (gbapp://live/tv?id=7): it enters room 7 and, the first time, shows
 * the guide that a touch closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRoomOpensFromItsLinkAndShowsTheGuideOnce() throws Exception {
        LoginManager.getInstance().init();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", "7");
        new LiveJumper().jump(RuntimeEnvironment.getApplication(), "live", "tv", params, null);

        Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertEquals(7L, LiveManager.getInstance().getTvId());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        long now = SystemClock.uptimeMillis();
        guide.findViewById(R.id.a3m).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(guide.isShowing());
        LiveRoomActivity.showUserGuide(RuntimeEnvironment.getApplication());
        assertEquals(guide, ShadowDialog.getLatestDialog());
    }
}
