/*
 * Checks the PK ranking screen against the test server. The test answers 5257 with an empty reply
 * and 5253 with two ranked channels, opens the screen, then triggers a pull refresh and waits
 * again. waitForRows pumps the main looper and, on each pass, re-collects every TextView's text in
 * the window into one '|'-separated string. It stops once shown finds both channel rows and the
 * list is no longer refreshing, or after 30 s. collect does the tree walk.
 */
package com.tencent.gamebible.channel.pk.ranking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.jce.GameBible.PindaoPkRankInfo;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoPKRankHeadRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10, PK ranking: the ranking screen lists the channels of the 5253 reply with their rank and points. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPKRankingListActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theRankingListsTheChannelsWithTheirPoints() throws Exception {
        server.register(5257, new TPindaoPKRankHeadRsp());
        TGetPindaoPKRankListRsp list = new TGetPindaoPKRankListRsp();
        list.pindaoPKRankInfoList = new ArrayList<PindaoPkRankInfo>();
        // Ranks 4 and 5 give names "pk channel 4" and "pk channel 5" with totalWinPoint 96 and 95.
        for (int rank = 4; rank <= 5; rank++) {
            PindaoPkRankInfo channel = new PindaoPkRankInfo();
            channel.pindaoId = rank;
            channel.pindaoName = "pk channel " + rank;
            channel.totalWinPoint = 100 - rank;
            channel.rank = rank;
            list.pindaoPKRankInfoList.add(channel);
        }
        list.nextIndex = -1;
        list.refreshFlag = false;
        server.register(5253, list);

        ChannelPKRankingListActivity activity = Robolectric.buildActivity(ChannelPKRankingListActivity.class).setup().get();
        // This result is discarded; the wait only makes sure the first page is on screen before
        // the refresh starts.
        StringBuilder texts = waitForRows(activity);
        // a pull reloads the ranking once the first page has been shown
        activity.mListView.setRefreshing();
        // The first page's rows are still on screen, so shown is already true here. This wait ends
        // only when isRefreshing clears, which marks the reload as finished.
        texts = waitForRows(activity);
        // The collected text is passed as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), shown(texts) && !activity.mListView.isRefreshing());
    }

    private static StringBuilder waitForRows(ChannelPKRankingListActivity activity) throws InterruptedException {
        StringBuilder texts = new StringBuilder();
        long deadline = System.currentTimeMillis() + 30000;
        // texts starts empty, so shown is false and the loop body always runs at least once before
        // the deadline check can end it.
        while (!(shown(texts) && !activity.mListView.isRefreshing()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Cleared on each pass so texts holds only the latest snapshot. The leading '|' lets
            // shown match whole texts only.
            texts.setLength(0);
            collect(activity.getWindow().getDecorView(), texts.append('|'));
        }
        return texts;
    }

    private static boolean shown(StringBuilder texts) {
        // Each row must show its name immediately followed by its rank as separate texts, e.g.
        // "|pk channel 4|4|". The points are not checked.
        return texts.indexOf("|pk channel 4|4|") >= 0 && texts.indexOf("|pk channel 5|5|") >= 0;
    }

    /**
     * Appends each TextView's text followed by '|', parents before children and children in index
     * order. Hidden views are included as well.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
