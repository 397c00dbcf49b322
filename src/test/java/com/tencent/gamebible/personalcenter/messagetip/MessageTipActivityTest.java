/*
 * Drives the push-settings screen under Robolectric against a local test server that answers
 * command 702 with the option list and 703 with the save reply. One server is started for the
 * class, and its address is put in a system property before any activity is built. Each test
 * registers its replies, builds the activity, then polls with waitUntil until the screen shows the
 * expected state. Polling is needed because replies arrive off the main thread and only take
 * effect when the main looper runs.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import static com.tencent.gamebible.Finger.assertBesideItsLabel;
import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.jce.GameBible.TGetPushConfigOptionListRsp;
import com.tencent.gamebible.jce.GameBible.TPushConfigOption;
import com.tencent.gamebible.jce.GameBible.TPushConfigTime;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Push preferences: the screen shows the server's options (702); turning them off is sent (703),
 * and when the server refuses it (ret not 0) the switch and the list come back on.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTipActivityTest {

    /**
     * Shared by both tests; each registers its own 702 and 703 replies before building its
     * activity.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the activity's client at the test server; this has to happen before the first
        // activity is built.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRefusedChangeIsRolledBack() throws Exception {
        // One option with status 1 and a config status of 1, so the screen should come up with the
        // main switch on and one row in the adapter.
        TGetPushConfigOptionListRsp options = new TGetPushConfigOptionListRsp();
        options.option_config_status = 1;
        options.option_list = new ArrayList<TPushConfigOption>();
        TPushConfigOption chat = new TPushConfigOption();
        chat.option_type = 1;
        chat.option_name = "chat";
        chat.option_status = 1;
        options.option_list.add(chat);
        options.config_time_list = new ArrayList<TPushConfigTime>();
        server.register(702, options);
        TSetPushConfigRsp refused = new TSetPushConfigRsp();
        // A nonzero ret is the refusal the screen has to roll back.
        refused.ret = 1;
        server.register(703, refused);

        MessageTipActivity activity = Robolectric.buildActivity(MessageTipActivity.class).setup().get();
        // The 702 reply is handled asynchronously, so wait for both the switch and the row before
        // asserting.
        waitUntil(() -> activity.switchButtonMessage.isChecked() && activity.adapter.getCount() == 1);
        assertTrue(activity.switchButtonMessage.isChecked());
        assertEquals(1, activity.adapter.getCount());

        // Turning the switch off hides the list at once, before any 703 reply. The wait then needs
        // four things: the command seen by the server, the switch back on, the list visible again
        // and the option's status restored to 1.
        activity.switchButtonMessage.setChecked(false);
        assertEquals(View.GONE, activity.messageTipListView.getVisibility());
        waitUntil(() -> server.commands().contains("GameBible/703") && activity.switchButtonMessage.isChecked()
                && activity.messageTipListView.getVisibility() == View.VISIBLE && activity.optionItems.get(0).status == 1);
        assertTrue(activity.switchButtonMessage.isChecked());
        assertEquals(View.VISIBLE, activity.messageTipListView.getVisibility());
        assertEquals(1, activity.optionItems.get(0).status);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void eachSwitchStandsBesideItsLabelAndToggles() throws Exception {
        // An empty option list is enough here, since only the two switches and their labels are
        // checked.
        TGetPushConfigOptionListRsp options = new TGetPushConfigOptionListRsp();
        options.option_config_status = 1;
        options.option_list = new ArrayList<TPushConfigOption>();
        options.config_time_list = new ArrayList<TPushConfigTime>();
        server.register(702, options);
        // A 703 reply is registered so the save made by the tap below gets an answer.
        server.register(703, new TSetPushConfigRsp());

        MessageTipActivity activity = Robolectric.buildActivity(MessageTipActivity.class).setup().get();
        waitUntil(() -> activity.switchButtonMessage.isChecked());
        View root = activity.getWindow().getDecorView();
        // The qualifier fixes the screen at 480x800 dp mdpi, so the positions compared by
        // assertBesideItsLabel come from a known size.
        assertBesideItsLabel(root, "Do not disturb", activity.switchButtonUnexcuse);
        assertBesideItsLabel(root, "Message alerts", activity.switchButtonMessage);

        // Toggled by a tap from the root rather than by setChecked, then read straight away
        // without idling the looper.
        tap(root, activity.switchButtonMessage);
        assertEquals(false, activity.switchButtonMessage.isChecked());
    }

    /**
     * Polls for up to 30 s; each round runs the tasks queued on the main looper, then sleeps 20 ms
     * so reply threads can post more. It returns quietly on timeout, leaving the caller's asserts
     * to report the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
