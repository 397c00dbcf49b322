/*
 * Drives a topic's channel list screen against a local WnsTestServer. It first registers a page of
 * ten channels under command 2057, launches the list from a bare host activity and waits for ten
 * rows. It then registers a one-channel second page and drags the laid-out window up until the
 * list shows eleven rows. Rows are counted without header and footer views. Both waits run the
 * main looper, because replies are handled through it.
 */
package com.tencent.gamebible.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPageRsp;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPindaoInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's channel list (2057): pages after the first are added below the ones shown. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListViewControllerTest {

    /**
     * Shared by every test in the class; its address has to be in the debug-server property before
     * the first activity is built.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        // Ids 1 to 10 with next index 10, the index the later drag is expected to ask for.
        server.register(2057, page(1, 10, 10));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller only starts an intent through the host; that recorded intent is then used
        // to build the real RefreshableCommonListViewActivity.
        ChannelListViewController.launch(host, 7);
        RefreshableCommonListViewActivity activity = Robolectric.buildActivity(RefreshableCommonListViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = activity.getListView().getInnerListView();
        waitForRows(list, 10);
        assertEquals(10, rows(list));

        // the user drags up to the list's end, which asks for the page at index 10
        server.register(2057, page(11, 1, -1));
        // Measured and laid out by hand at 480x800, so that the drags land on views with real
        // bounds; unlaid views have zero size.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        for (int i = 0; i < 4; i++) {
            Finger.dragUp(root);
        }
        waitForRows(list, 11);
        assertEquals(11, rows(list));
        // The header count is the index of the first data row, so id 1 there and id 11 ten rows
        // later show the second page went below the first.
        assertEquals(1L, ((TSpecialSubjectPindaoInfo) list.getItemAtPosition(list.getHeaderViewsCount())).pindaoId);
        assertEquals(11L, ((TSpecialSubjectPindaoInfo) list.getItemAtPosition(list.getHeaderViewsCount() + 10)).pindaoId);
    }

    /**
     * Builds a page of count channels with consecutive ids; for example, page(11, 1, -1) gives one
     * channel, id 11, named "channel 11". The icon and recommendation fields are set to empty
     * strings rather than left null.
     */
    private static TSpecialSubjectPageRsp page(long firstId, int count, int nextIndex) {
        TSpecialSubjectPageRsp rsp = new TSpecialSubjectPageRsp();
        rsp.pindaoList = new ArrayList<TSpecialSubjectPindaoInfo>();
        for (long id = firstId; id < firstId + count; id++) {
            TSpecialSubjectPindaoInfo info = new TSpecialSubjectPindaoInfo();
            info.pindaoId = id;
            info.pindaoName = "channel " + id;
            info.pindaoIcon = "";
            info.recommendation = "";
            rsp.pindaoList.add(info);
        }
        rsp.nextIndex = nextIndex;
        return rsp;
    }

    /**
     * Data rows only: for example, 13 adapter items with one header and two footers give 10.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Polls for up to ten seconds, running queued main-looper work every 20 ms. On timeout it
     * returns quietly, and the caller's assertEquals reports the wrong count.
     */
    private static void waitForRows(ListView list, int rows) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (rows(list) != rows && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
