package com.tencent.gamebible.channel.levelname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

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
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void titlesAreListedAndTheSwitchIsSaved() throws Exception {
        TGetPindaoTitleInfoRsp titles = new TGetPindaoTitleInfoRsp();
        titles.iStatus = 1;
        titles.mapData = new HashMap<Integer, String>();
        titles.mapData.put(2, "Pro");
        titles.mapData.put(1, "Rookie");
        server.register(5300, titles);
        server.register(5304, new TUpdatePindaoRsp());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelLevelNameActivity.class)
                .putExtra("channel_id", 5L);
        ChannelLevelNameActivity activity = Robolectric.buildActivity(ChannelLevelNameActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while (activity.levelNames == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Rookie", activity.levelNames.get(0).name);
        assertEquals("Pro", activity.levelNames.get(1).name);
        assertTrue(activity.levelNameSwitchBtn.isChecked());
        assertEquals(View.VISIBLE, activity.lvNameListView.getVisibility());
        ListView list = activity.lvNameListView.getInnerListView();
        TextView edit = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.no);
        assertEquals("编辑", edit.getText().toString());

        activity.levelNameSwitchBtn.setChecked(false);
        deadline = System.currentTimeMillis() + 30000;
        while (activity.switchStatus != 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, activity.switchStatus);
        assertEquals(View.GONE, activity.lvNameListView.getVisibility());
    }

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

        tap(root, activity.levelNameSwitchBtn);
        assertEquals(false, activity.levelNameSwitchBtn.isChecked());
    }

    /** The switch's vertical centre lies within its label's row on screen. */
    private static void assertBesideItsLabel(View root, String label, View switchView) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        int[] row = new int[2];
        found.get(0).getLocationInWindow(row);
        int[] at = new int[2];
        switchView.getLocationInWindow(at);
        float centre = at[1] + switchView.getHeight() / 2f;
        assertTrue(label + ": switch centre " + centre + ", label " + row[1] + ".." + (row[1] + found.get(0).getHeight()),
                centre >= row[1] && centre <= row[1] + found.get(0).getHeight());
    }

    private static void tap(View root, View view) throws Exception {
        Object window = View.class.getMethod("getViewRootImpl").invoke(root);
        Method touchMode = window.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
        touchMode.setAccessible(true);
        touchMode.invoke(window, true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
    }
}
