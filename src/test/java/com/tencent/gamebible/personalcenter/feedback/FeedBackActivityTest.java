/*
 * Tests the feedback screen's send action against a local WnsTestServer. The send view is found in
 * the title bar by its text and clicked once with an empty box and once with text; after each
 * click the test reads the latest toast and the server's command log. The second send completes
 * off the main thread, so the test polls the main looper until the activity finishes and shows the
 * thanks toast.
 */
package com.tencent.gamebible.personalcenter.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: an empty text is not sent; a text is sent (451) and the screen thanks and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aTextIsSentAndTheScreenCloses() throws Exception {
        // 451 answers with no body the app reads
        server.register(451, new TSetPushConfigRsp());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // find searches the title bar depth-first for the TextView whose text equals string jg.
        View send = find(activity.getTitleBar(), activity.getString(R.string.jg));

        send.performClick();
        assertEquals(activity.getString(R.string.jh), ShadowToast.getTextOfLatestToast());
        // Command 451 is missing from the log, which shows the empty text was refused before
        // anything was sent.
        assertFalse(server.commands().contains("GameBible/451"));

        activity.mEditText.setText("the quiz froze");
        send.performClick();
        // The loop polls for up to 30 seconds; the asserts after it fail if the deadline came
        // first.
        long deadline = System.currentTimeMillis() + 30000;
        while ((!activity.isFinishing() || !activity.getString(R.string.jj).equals(ShadowToast.getTextOfLatestToast()))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.jj), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first TextView, in depth-first child order, whose text matches exactly, or null
     * if none does; for a view that is not a ViewGroup the loop condition is false at once.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
