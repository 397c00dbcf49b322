package com.tencent.gamebible.channel.recommond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.home.HomeActivity;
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
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Arrays;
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

        BannerListActivity activity = openFromDiscover();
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

    /** A served pick (a PGC video, feed type 6) with a link, reached from Discover: a tap on its picture, where it shows, opens the link. */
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

        BannerListActivity list = openFromDiscover("|LinkedPick|");
        View root = list.getWindow().getDecorView();
        View picture = null;
        long deadline = System.currentTimeMillis() + 30000;
        while ((picture == null || !picture.isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            ArrayList<View> title = new ArrayList<View>();
            list.getListView().getInnerListView().findViewsWithText(title, "LinkedPick", View.FIND_VIEWS_WITH_TEXT);
            picture = title.isEmpty() ? null : ((View) title.get(0).getParent()).findViewById(R.id.a0z);
        }
        Finger.tap(root, picture);
        // the list's storage permission request (no component) may stand before it
        Intent started;
        do
            started = shadowOf(list).getNextStartedActivity();
        while (started != null && started.getComponent() == null);
        assertTrue("started " + started, started != null
                && ChannelHomeActivity.class.getName().equals(started.getComponent().getClassName())
                && started.getLongExtra("channelId", 0) == 5454002);
    }

    /** Home on Discover at 480x800 once the wanted words and the Resources strip show; a tap on the strip's "more" (R.id.ol), scrolled to where it shows, opens the list. */
    public static BannerListActivity openFromDiscover(String... wanted) throws Exception {
        String[] words = Arrays.copyOf(wanted, wanted.length + 1);
        words[wanted.length] = "|" + RuntimeEnvironment.getApplication().getString(R.string.w1) + "|";
        HomeActivity home = DiscoverFragmentTest.discover(words, new StringBuilder());
        View root = home.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.f8)).getInnerListView();
        View more = null;
        for (int step = 0; !shows(list, more) && step < 100; step++) {
            if (step > 0)
                list.scrollListBy(100);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            ArrayList<View> title = new ArrayList<View>();
            list.findViewsWithText(title, home.getString(R.string.w1), View.FIND_VIEWS_WITH_TEXT);
            for (more = title.isEmpty() ? list : title.get(0); more != list && more.findViewById(R.id.ol) == null; )
                more = (View) more.getParent();
            more = more == list ? null : more.findViewById(R.id.ol);
        }
        Finger.forgetTheLastTap();
        Finger.tap(root, more);
        return Robolectric.buildActivity(BannerListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The view stands whole inside the list's shown area. */
    private static boolean shows(View list, View view) {
        if (view == null || !view.isShown())
            return false;
        int[] at = new int[2], in = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(in);
        return at[1] >= in[1] && at[1] + view.getHeight() <= in[1] + list.getHeight();
    }
}
