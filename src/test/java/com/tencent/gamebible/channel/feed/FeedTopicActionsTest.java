/*
 * Reports a post through FeedTopicActions on a bare Robolectric activity while the test server
 * answers request 3012, then expects the success toast. The server starts once for the class, and
 * its address goes into a system property before any activity is built.
 */
package com.tencent.gamebible.channel.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.gamebible.jce.GameBible.TReportPindaoTopicReq;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A post reported from the feed's menu with its reason (3012) is reported, and the feed says so. */
@RunWith(RobolectricTestRunner.class)
public class FeedTopicActionsTest {

    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aReportedPostSaysReported() throws Exception {
        server.register(3012, new TReportPindaoTopicReq());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedTopicActions actions = new FeedTopicActions(activity);

        actions.submitRecommend(5L, "spam", 7L, 1);
        long deadline = System.currentTimeMillis() + 30000;
        // Polls until a toast appears or 30 s pass: each pass runs what the reply posted to the
        // main looper, then sleeps 20 ms so the reply thread can move.
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Reported", ShadowToast.getTextOfLatestToast());
    }
}
