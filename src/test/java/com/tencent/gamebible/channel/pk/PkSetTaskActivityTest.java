/*
 * Drives the PK task screen against a local WnsTestServer that is started once and set as the WNS
 * debug server before any test runs. The test registers a reply for command 5251 and opens the
 * screen for channel 7. It checks the Save label's contrast on the title bar, tries to save with
 * no topic, then saves with a topic and pumps the main looper until the activity finishes.
 * findText locates the Save label by walking the title bar's view tree.
 */
package com.tencent.gamebible.channel.pk;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TSetTodayPindaoTaskReq;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting the day's PK task (5251): a topic task asks for its topic first; saved with the thanks left empty,
 * it sends the thanks field's hint, says the task is set and closes. Its Save reads on the white bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PkSetTaskActivityTest {

    /**
     * Shared by the whole class: created once in startServer and not stopped anywhere in this
     * class.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Must run before the first activity is built, so the app's client sends its requests to
        // the test server.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aTopicTaskAsksForItsTopicThenIsSetWithTheHintedThanks() throws Exception {
        // A default-constructed message is registered as the body answered for 5251; its fields
        // are never read by the test.
        server.register(5251, new TSetTodayPindaoTaskReq());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkSetTaskActivity.class).putExtra("channel_id", 7L);
        PkSetTaskActivity activity = Robolectric.buildActivity(PkSetTaskActivity.class, intent).setup().get();
        TextView save = findText(activity.getTitleBar(), activity.getString(R.string.pn));
        // The cast fails the test at once unless the title bar's background view holds a
        // ColorDrawable. assertReads then judges Save against that color.
        assertReads(save, ((ColorDrawable) activity.getTitleBar().getBackgroundView().getBackground()).getColor());

        // With R.id.hw clicked and the topic still empty, a save must stop at the toast without
        // any request reaching the server.
        activity.findViewById(R.id.hw).performClick();
        save.performClick();
        assertEquals("Please enter a topic", ShadowToast.getTextOfLatestToast());
        // The server records commands under the form "GameBible/5251", so this proves no request
        // went out.
        assertFalse(server.commands().contains("GameBible/5251"));

        activity.topicEdit.setText("heroes");
        save.performClick();
        // Polls for up to 30 s. Each pass runs the queued main-looper work and then sleeps 20 ms,
        // so the server's reply has real time to arrive.
        long deadline = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The loop itself fails nothing when the deadline passes, so this assertion is what
        // reports a timeout.
        assertTrue(activity.isFinishing());
        assertEquals("Task set", ShadowToast.getTextOfLatestToast());
        assertEquals("Thanks for taking part", activity.thankEdit.getHint().toString());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string,
     * visiting children in index order. It returns null when nothing matches, which only shows up
     * where the result is used.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
