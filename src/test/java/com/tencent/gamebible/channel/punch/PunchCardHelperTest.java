/*
 * Builds a PunchCardHelper over a bare Activity and a new View for channel 7, with a listener that
 * records "punched" or "failed". It calls submitPunch against a server whose 5203 reply carries a
 * 3-day streak, then pumps the main looper until the listener has been called. It checks that only
 * success was reported, that the button ends up clickable, and the text in the toast's view.
 */
package com.tencent.gamebible.channel.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TDoOnekeyPunchRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6, one-key punch (5203): the channel page's punch button is told of the punch and shows the streak. */
@RunWith(RobolectricTestRunner.class)
public class PunchCardHelperTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aOneKeyPunchReportsTheStreak() throws Exception {
        TDoOnekeyPunchRsp reply = new TDoOnekeyPunchRsp();
        reply.continuity_punch_day = 3;
        reply.added_pindao_day = 10;
        // The 3 in the toast text asserted below matches continuity_punch_day. added_pindao_day is
        // set but not asserted.
        server.register(5203, reply);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        final List<String> results = new ArrayList<String>();
        new PunchCardHelper(activity, button, null, 7L, new PunchCardDialog.PunchResultListener() {
            @Override
            public void onSuccess(Topic topic) {
                results.add("punched");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        }, false).submitPunch();
        long deadline = System.currentTimeMillis() + 30000;
        // Stops at the first callback, so a callback arriving after the loop would not appear in
        // the check below.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // "[punched]" means exactly one call was made, and it went to onSuccess.
        assertEquals("[punched]", results.toString());
        assertTrue(button.isClickable());
        // The toast's text is read through its view, by looking up R.id.jv inside it.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("连续打卡3天", ((TextView) toast.findViewById(R.id.jv)).getText().toString());
    }
}
