package com.tencent.gamebible.channel.recommond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetChosenListRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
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

/** Discover's "more" of the hand-picked strip (banner type 4): the banner list page shows the chosen feed (5454). */
@RunWith(RobolectricTestRunner.class)
public class BannerListActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theHandPickedListShowsTheChosenFeed() throws Exception {
        TBannerInfo banner = new TBannerInfo();
        banner.title = "picked";
        banner.pic = new TPicItem();
        TFeedsItem item = new TFeedsItem();
        item.feeds_type = 1;
        item.content = banner.toByteArray();
        TGetChosenListRsp chosen = new TGetChosenListRsp();
        chosen.chosen_items = new ArrayList<TFeedsItem>();
        chosen.chosen_items.add(item);
        chosen.next_index = -1;
        server.register(5454, chosen);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerListActivity.class).putExtra("KEY_BANNER_TYPE", 4);
        BannerListActivity activity = Robolectric.buildActivity(BannerListActivity.class, intent).setup().get();
        ListAdapter adapter = activity.getListView().getInnerListView().getAdapter();
        Feed shown = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (shown == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (int p = 0; p < adapter.getCount(); p++)
                if (adapter.getItem(p) instanceof Feed)
                    shown = (Feed) adapter.getItem(p);
        }
        assertEquals("picked", shown.banner.title);
    }
}
