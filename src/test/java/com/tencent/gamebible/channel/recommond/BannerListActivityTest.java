package com.tencent.gamebible.channel.recommond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetChosenListRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TTopicVideoInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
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
import org.robolectric.annotation.Config;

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
                if (adapter.getItem(p) instanceof Feed && ((Feed) adapter.getItem(p)).banner != null)
                    shown = (Feed) adapter.getItem(p);
        }
        assertEquals("picked", shown.banner.title);
    }

    /** A served pick (a PGC video, feed type 6) with a link: a tap on its picture, where it shows, opens the link. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aTapOnAPicksVideoOpensItsLink() throws Exception {
        TTopicVideoInfo video = new TTopicVideoInfo();
        video.title = "LinkedPick";
        video.video_pic = new TPicItem();
        TTopicInfo pick = new TTopicInfo();
        pick.base_info = new TTopicBaseInfo();
        pick.base_info.topic_id = 5454001;
        pick.base_info.type = 2;
        pick.base_info.user = new TUserInfo();
        pick.base_info.type_content = video.toByteArray();
        pick.extra_info = new TTopicExtraInfo();
        pick.extra_info.jump_url = "gbapp://channel/list?id=5454002";
        TTopicPindao pgc = new TTopicPindao();
        pgc.pindao_type = 5;
        pick.extra_info.channel_content = pgc.toByteArray();
        TGetChosenListRsp chosen = new TGetChosenListRsp();
        chosen.chosen_items = new ArrayList<TFeedsItem>();
        chosen.chosen_items.add(new TFeedsItem());
        chosen.chosen_items.get(0).content = pick.toByteArray();
        chosen.next_index = -1;
        server.register(5454, chosen);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerListActivity.class).putExtra("KEY_BANNER_TYPE", 4);
        BannerListActivity list = Robolectric.buildActivity(BannerListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        View picture = null;
        long deadline = System.currentTimeMillis() + 30000;
        while ((picture == null || !picture.isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            picture = list.getListView().getInnerListView().findViewById(R.id.a0z);
        }
        Finger.tap(root, picture);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertTrue("started " + started, started != null
                && ChannelHomeActivity.class.getName().equals(started.getComponent().getClassName())
                && started.getLongExtra("channelId", 0) == 5454002);
    }
}
