/*
 * Two tests open the PK report screen for a pk_date against a test server that answers 5259. The
 * first fills the reply's fragment counters and two contests, then polls until the window text
 * shows the expected fragment line and the list's second item is a contest. It then lays the
 * window out at 480x800 and checks that R.id.a8s stays under 200 px tall. The second binds row 1,
 * passes that view back as the recycled view for row 2, clicks R.id.a8w inside it and expects
 * channel 8 in the started intent. collect gathers the texts of the window.
 */
package com.tencent.gamebible.channel.pk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoPKResultItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PK report (5259): the day's report counts the medal fragments still missing, under a progress circle of its
 * own size, and lists the channels' contests.
 */
@RunWith(RobolectricTestRunner.class)
public class PkReportActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theReportCountsFragmentsAndListsTheContests() throws Exception {
        TGetMyPindaoPKReportRsp report = new TGetMyPindaoPKReportRsp();
        report.pk_num = 1;
        report.today_medal_frag_num = 2;
        report.total_medal_frag_num = 4;
        report.one_medal_frag_num = 6;
        report.pk_list = new ArrayList<TPindaoPKResultItem>();
        TPindaoPKResultItem contest = new TPindaoPKResultItem();
        contest.pindao_id = 7;
        contest.pindao_name = "pk channel";
        contest.task_list = new ArrayList<Integer>();
        report.pk_list.add(contest);
        TPindaoPKResultItem second = new TPindaoPKResultItem();
        second.pindao_id = 8;
        second.pindao_name = "second channel";
        second.task_list = new ArrayList<Integer>();
        report.pk_list.add(second);
        server.register(5259, report);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkReportActivity.class).putExtra("pk_date", "20261215");
        PkReportActivity activity = Robolectric.buildActivity(PkReportActivity.class, intent).setup().get();
        StringBuilder texts = new StringBuilder();
        // Read again on every pass of the loop, since the screen may set a different adapter once
        // the data is in.
        ListAdapter rows = activity.getListView().getInnerListView().getAdapter();
        long deadline = System.currentTimeMillis() + 30000;
        // The first contest is expected at position 1, so position 0 holds a row ahead of the
        // contests. The wait needs both the fragment text and that contest row.
        while ((texts.indexOf("|再收集2碎片可兑换1个勋章|") < 0 || !(rows.getCount() > 1 && rows.getItem(1) instanceof TPindaoPKResultItem))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts.setLength(0);
            collect(activity.getWindow().getDecorView(), texts.append('|'));
            rows = activity.getListView().getInnerListView().getAdapter();
        }
        assertTrue(texts.toString(), texts.indexOf("|再收集2碎片可兑换1个勋章|") >= 0);
        // Position 1 holds the first contest added, "pk channel", not "second channel".
        assertEquals("pk channel", ((TPindaoPKResultItem) rows.getItem(1)).pindao_name);
        // the progress circle keeps its size, so the contests show under it
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out explicitly at 480x800, so getHeight below reflects
        // that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Below 200 of the 800 px leaves room for the contest rows under the circle.
        assertTrue(root.findViewById(R.id.a8s).getHeight() < 200);
    }

    @Test
    public void aRecycledRowOpensItsOwnChannel() throws Exception {
        TGetMyPindaoPKReportRsp report = new TGetMyPindaoPKReportRsp();
        report.pk_list = new ArrayList<TPindaoPKResultItem>();
        // Ids 7 and 8, named "channel 7" and "channel 8". Behind the leading row they sit at
        // adapter positions 1 and 2.
        for (long id = 7; id <= 8; id++) {
            TPindaoPKResultItem contest = new TPindaoPKResultItem();
            contest.pindao_id = id;
            contest.pindao_name = "channel " + id;
            contest.task_list = new ArrayList<Integer>();
            report.pk_list.add(contest);
        }
        server.register(5259, report);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkReportActivity.class).putExtra("pk_date", "20261215");
        PkReportActivity activity = Robolectric.buildActivity(PkReportActivity.class, intent).setup().get();
        android.widget.ListView list = activity.getListView().getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until position 2, the second contest, is in the adapter before any row is bound.
        while (!(list.getAdapter().getCount() > 2 && list.getAdapter().getItem(2) instanceof TPindaoPKResultItem)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the list hands the row it showed channel 7 in back for channel 8
        View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
        row.findViewById(R.id.a8w).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // 0 is the default, so a missing extra fails as 0 instead of throwing.
        assertEquals(8L, started.getLongExtra("channelId", 0));
    }

    /**
     * Appends each TextView's text followed by '|', parents before children and children in index
     * order.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
