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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NetworkManager;

/** Job 10, PK ranking: the ranking screen lists the channels of the 5253 reply with their rank and points. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPKRankingListActivityTest {

    @Test
    public void theRankingListsTheChannelsWithTheirPoints() throws Exception {
        WnsTestServer server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
        NetworkManager.getInstance().init(RuntimeEnvironment.getApplication());
        server.register(5257, new TPindaoPKRankHeadRsp());
        TGetPindaoPKRankListRsp list = new TGetPindaoPKRankListRsp();
        list.pindaoPKRankInfoList = new ArrayList<PindaoPkRankInfo>();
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
        idle(40);
        // a pull reloads the ranking once the cached rows (none) have been shown
        activity.mListView.setRefreshing();
        for (int i = 0; i < 300 && activity.rankItems.size() < 2; i++)
            idle(1);
        StringBuilder texts = new StringBuilder("|");
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.indexOf("|pk channel 4|4|") >= 0 && texts.indexOf("|pk channel 5|5|") >= 0);
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
