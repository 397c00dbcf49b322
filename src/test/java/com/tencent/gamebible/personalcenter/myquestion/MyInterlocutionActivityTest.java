/*
 * Checks the Q&A screen's layout and its tab switching under Robolectric, with the test server
 * started first so the activity's client has an address. The decor view is measured and laid out
 * by hand at a fixed 480x800, because getLocationInWindow needs views that have been laid out.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My Q&A: its tab strip stands below the coloured title bar (the page lies under the bar), and a tap
 * on the second tab turns to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInterlocutionActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theTabsStandBelowTheBarAndTurnThePage() throws Exception {
        MyInterlocutionActivity activity = Robolectric.buildActivity(MyInterlocutionActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Exact specs give every view a real size and position; without this pass the locations
        // and heights would be unset.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        int[] tabs = new int[2];
        int[] bar = new int[2];
        activity.slidingTabLayout.getLocationInWindow(tabs);
        activity.getTitleBar().getLocationInWindow(bar);
        // Index 1 of each location array is y, so the tabs' top must be at or below the bar's
        // bottom edge.
        assertTrue(tabs[1] >= bar[1] + activity.getTitleBar().getHeight());

        // The strip's first child holds the tab views, and index 1 is the second tab.
        View second = ((ViewGroup) activity.slidingTabLayout.getChildAt(0)).getChildAt(1);
        second.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
