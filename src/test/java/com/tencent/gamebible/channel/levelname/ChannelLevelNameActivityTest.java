/*
 * Robolectric tests drive the level-title screen against a local test server. One static server is
 * started for the class, and its address is handed to the WNS client through a system property.
 * Each test registers canned responses for commands 5300 and 5304, then launches the activity with
 * a channel id. Replies arrive off the main thread, so each test polls the main looper until an
 * activity field changes or thirty seconds pass, then checks the list, its visibility and the
 * switch.
 */
package com.tencent.gamebible.channel.levelname;

import static com.tencent.gamebible.Finger.assertBesideItsLabel;
import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Level titles: the channel's titles (5300) fill the list in level order under an open switch;
 * turning the switch off is saved (5304) and hides the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLevelNameActivityTest {
    /**
     * Shared by every test in the class, so each test registers both commands itself before
     * building its activity.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Must run before any activity is built so that its client requests go to this server.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        // Robolectric gives each test a fresh application, so the global context is pointed at the
        // current one before every test.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void titlesAreListedAndTheSwitchIsSaved() throws Exception {
        TGetPindaoTitleInfoRsp titles = new TGetPindaoTitleInfoRsp();
        titles.iStatus = 1;
        titles.mapData = new HashMap<Integer, String>();
        // Keys are inserted as 2 then 1 so the assertions show that the list follows key order:
        // index 0 is "Rookie" (key 1) and index 1 is "Pro" (key 2).
        titles.mapData.put(2, "Pro");
        titles.mapData.put(1, "Rookie");
        server.register(5300, titles);
        server.register(5304, new TUpdatePindaoRsp());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelLevelNameActivity.class)
                .putExtra("channel_id", 5L);
        ChannelLevelNameActivity activity = Robolectric.buildActivity(ChannelLevelNameActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // idle() runs tasks posted to the main thread, and the sleep gives the reply time to
        // arrive. If the deadline passes first, levelNames stays null and the get(0) below throws.
        while (activity.levelNames == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Rookie", activity.levelNames.get(0).name);
        assertEquals("Pro", activity.levelNames.get(1).name);
        assertTrue(activity.levelNameSwitchBtn.isChecked());
        assertEquals(View.VISIBLE, activity.lvNameListView.getVisibility());
        ListView list = activity.lvNameListView.getInnerListView();
        // Builds the first row through the adapter and reads the expected label from its R.id.no
        // view.
        TextView edit = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.no);
        assertEquals("编辑", edit.getText().toString());

        activity.levelNameSwitchBtn.setChecked(false);
        deadline = System.currentTimeMillis() + 30000;
        // The switch change is handled asynchronously, so this waits until switchStatus reaches 0
        // before checking that the list is gone.
        while (activity.switchStatus != 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, activity.switchStatus);
        assertEquals(View.GONE, activity.lvNameListView.getVisibility());
    }

    /**
     * The fixed 480x800 mdpi screen keeps layout positions the same across runs for the placement
     * check.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void theSwitchStandsBesideItsLabelAndToggles() throws Exception {
        TGetPindaoTitleInfoRsp titles = new TGetPindaoTitleInfoRsp();
        titles.iStatus = 1;
        titles.mapData = new HashMap<Integer, String>();
        titles.mapData.put(1, "Rookie");
        server.register(5300, titles);
        server.register(5304, new TUpdatePindaoRsp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelLevelNameActivity.class)
                .putExtra("channel_id", 8L);
        ChannelLevelNameActivity activity = Robolectric.buildActivity(ChannelLevelNameActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while (activity.levelNames == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        assertBesideItsLabel(root, "Custom level names", activity.levelNameSwitchBtn);

        // iStatus 1 leaves the switch checked, as the first test shows, so a single tap should
        // uncheck it.
        tap(root, activity.levelNameSwitchBtn);
        assertEquals(false, activity.levelNameSwitchBtn.isChecked());
    }
}
