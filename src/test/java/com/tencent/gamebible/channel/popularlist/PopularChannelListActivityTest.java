/*
 * Opens the popular channels screen for game 12 against a test server whose 1216 reply holds two
 * channels, then polls the main looper until the list shows them. The inner list's adapter is a
 * HeaderViewListAdapter, so the test unwraps it and reads PopularChannelInfo items from the
 * wrapped adapter. Once the rows are in, it also checks the title bar's text.
 */
package com.tencent.gamebible.channel.popularlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.gamebible.channel.popularlist.data.PopularChannelInfo;
import com.tencent.gamebible.jce.GameBible.TGetHotPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5, hot channels of a game: the screen (with its pull-to-refresh header) lists the 1216 reply. */
@RunWith(RobolectricTestRunner.class)
public class PopularChannelListActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aGamesHotChannelsFillTheList() throws Exception {
        TGetHotPindaoRsp reply = new TGetHotPindaoRsp();
        reply.pindaoList = new ArrayList<TPindaoSimpleInfo>();
        for (long id = 1; id <= 2; id++) {
            TPindaoSimpleInfo pindao = new TPindaoSimpleInfo();
            pindao.pindaoId = id;
            pindao.pindaoName = "channel " + id;
            pindao.pindaoIcon = "";
            reply.pindaoList.add(pindao);
        }
        reply.nextIndex = -1;
        server.register(1216, reply);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularChannelListActivity.class).putExtra("game_id", 12L);
        PopularChannelListActivity activity = Robolectric.buildActivity(PopularChannelListActivity.class, intent).setup().get();
        // The cast fails at once if the header wrapper is absent. The wrapped adapter is fetched
        // only once, so the wait expects the screen to fill this same adapter rather than replace
        // it.
        ListAdapter adapter = ((HeaderViewListAdapter) activity.getListView().getInnerListView().getAdapter()).getWrappedAdapter();
        long deadline = System.currentTimeMillis() + 30000;
        // Needs exactly 2 rows with "channel 2" second; a load that appended the two channels
        // twice would give 4 and keep waiting.
        while (!(adapter.getCount() == 2 && "channel 2".equals(((PopularChannelInfo) adapter.getItem(1)).pindaoName))
                && System.currentTimeMillis() < deadline) {
            // idle() runs only work that is already due, so the 20 ms sleep gives the reply real
            // time to come in.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again after the loop, because a timed-out loop fails nothing by itself.
        assertEquals(2, adapter.getCount());
        assertEquals("channel 2", ((PopularChannelInfo) adapter.getItem(1)).pindaoName);
        assertEquals("Popular channels", activity.getTitleBar().getTitleView().getText().toString());
    }
}
