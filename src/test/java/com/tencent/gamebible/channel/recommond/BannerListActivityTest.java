package com.tencent.gamebible.channel.recommond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowInstrumentation;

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
        TGetChosenListRsp chosen = new TGetChosenListRsp();
        chosen.chosen_items = new ArrayList<TFeedsItem>();
        chosen.chosen_items.add(videoPick("LinkedPick", 5454001, "gbapp://channel/list?id=5454002"));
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

    /**
     * Two opens from Discover with the header (5451) refused: the first is served picks A; on the second the list
     * still holds A (Discover's, saved) when it asks and is served B. The rows drawn are A's until the reply, then B's.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void eachOpenDrawsThePicksServedToIt() throws Exception {
        server.refuse(5451, WnsTestServer.NO_REPLY_REGISTERED);
        server.register(5454, picks("PickA"));
        for (String served : new String[] {"PickA", "PickB"}) {
            ListView list = openFromDiscover().getListView().getInnerListView();
            server.register(5454, picks(served));
            // the list asks 500 ms after it opens: its saved rows show before
            assertEquals("saved", "PickA1|PickA2|PickA3|", drawn(list, "PickA1|PickA2|PickA3|", 400, 1));
            String rows = served + "1|" + served + "2|" + served + "3|";
            assertEquals("served", rows, drawn(list, rows, 1000, 10));
        }
    }

    /** Five PGC video picks (5454) titled name1..name5. */
    private static TGetChosenListRsp picks(String name) {
        TGetChosenListRsp chosen = new TGetChosenListRsp();
        chosen.chosen_items = new ArrayList<TFeedsItem>();
        chosen.next_index = -1;
        for (int i = 1; i <= 5; i++)
            chosen.chosen_items.add(videoPick(name + i, 5454100 + name.charAt(4) * 10 + i, null));
        return chosen;
    }

    /** A pick (5454) that FeedAdapter draws as a PGC video (feed type 6): a video topic in a channel of type 5, with its link. */
    static TFeedsItem videoPick(String title, long topicId, String jumpUrl) {
        TTopicVideoInfo video = new TTopicVideoInfo();
        video.title = title;
        video.video_pic = new TPicItem();
        TTopicInfo pick = new TTopicInfo();
        pick.base_info = new TTopicBaseInfo();
        pick.base_info.topic_id = topicId;
        pick.base_info.type = 2;
        pick.base_info.user = new TUserInfo();
        pick.base_info.type_content = video.toByteArray();
        pick.extra_info = new TTopicExtraInfo();
        pick.extra_info.jump_url = jumpUrl;
        TTopicPindao pgc = new TTopicPindao();
        pgc.pindao_type = 5;
        pick.extra_info.channel_content = pgc.toByteArray();
        TFeedsItem item = new TFeedsItem();
        item.content = pick.toByteArray();
        return item;
    }

    /** The pick titles (xl) on the rows the list shows, top to bottom, once they are the wanted ones or after the steps of tick ms of the main looper, 20 ms apart. */
    private static String drawn(ListView list, String wanted, int steps, int tick) throws Exception {
        StringBuilder titles = new StringBuilder();
        for (int step = 0; !wanted.equals(titles.toString()) && step < steps; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(tick, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            titles.setLength(0);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.xl);
                if (title != null && title.isShown())
                    titles.append(title.getText()).append('|');
            }
        }
        return titles.toString();
    }

    /** Home on Discover at 480x800 once the wanted words and the Resources strip show; a tap on the strip's "more" (R.id.ol), scrolled to where it shows, opens the list. */
    public static BannerListActivity openFromDiscover(String... wanted) throws Exception {
        String[] words = Arrays.copyOf(wanted, wanted.length + 1);
        words[wanted.length] = "|" + RuntimeEnvironment.getApplication().getString(R.string.w1) + "|";
        HomeActivity home = DiscoverFragmentTest.discover(words, new StringBuilder());
        View root = home.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.f8)).getInnerListView();
        View more = null;
        for (int step = 0; !Finger.inReach(list, more) && step < 100; step++) {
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
        // a finger's tap puts the device in touch mode, where no keyboard selection keeps a row of the list in view
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        Finger.tap(root, more);
        return Robolectric.buildActivity(BannerListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
