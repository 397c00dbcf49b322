/*
 * Drives GameFeedFragment2 against a local WnsTestServer. Command 955 replies with the followed
 * games built by followed, and command 3023 replies with feed items. Each test registers its
 * replies, hosts the fragment in a plain FragmentActivity or in HomeActivity, and polls with
 * waitUntil or an inline loop of the same shape. The polls check the fragment's tabs field and the
 * inner list adapter of each tab fragment's view. The server is static and shared by all tests, so
 * data one test left behind can still be seen by the next; the comments inside the tests guard
 * against this.
 */
package com.tencent.gamebible.home.gamefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetHomeFeedsRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListRsp;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 3, home feed: the followed games (955) become tabs, and the shown tab loads its game's feed (3023). */
@RunWith(RobolectricTestRunner.class)
public class GameFeedFragment2Test {

    /**
     * Registered replies stay on this one server across test methods. Registering a command again
     * replaces its earlier reply, and the reorder test relies on this.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void followedGamesBecomeTabsAndTheShownOneLoadsItsFeed() throws Exception {
        // Serves two games, ids 1 and 2, named "game 1" and "game 2". The feed holds one banner
        // item of type 1 whose content is a serialised TBannerInfo titled "news".
        server.register(955, followed(1, 2));
        TBannerInfo banner = new TBannerInfo();
        banner.title = "news";
        banner.pic = new TPicItem();
        TFeedsItem item = new TFeedsItem();
        item.feeds_type = 1;
        item.content = banner.toByteArray();
        TGetHomeFeedsRsp feeds = new TGetHomeFeedsRsp();
        feeds.feeds_item = new ArrayList<TFeedsItem>();
        feeds.feeds_item.add(item);
        feeds.next_index = -1;
        server.register(3023, feeds);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final GameFeedFragment2 home = new GameFeedFragment2();
        // commitNow attaches the fragment synchronously, so its start-up has begun before the
        // first poll.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Checking the second tab's name, not only the count, ties the tabs to this 955
                // reply.
                return home.tabs.size() == 2 && "game 2".equals(home.tabs.get(1).gameName);
            }
        });

        final GameFeedFragment2.GameTab first = home.tabs.get(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Until the tab fragment has created its view, the condition returns false instead
                // of throwing.
                if (first.fragment.getView() == null)
                    return false;
                PullToRefreshListView list = (PullToRefreshListView) first.fragment.getView().findViewById(R.id.ew);
                ListAdapter adapter = list.getInnerListView().getAdapter();
                // a row shown before the reply (another kind of feed) has no banner: wait on
                return adapter.getCount() > 1 && adapter.getItem(1) instanceof Feed && ((Feed) adapter.getItem(1)).banner != null
                        && "news".equals(((Feed) adapter.getItem(1)).banner.title);
            }
        });
    }

    @Test
    public void aReorderOfTheFollowedGamesReordersTheTabs() throws Exception {
        // games no other method follows: the tabs restored from the cache an earlier method left must not
        // pass the first wait, or its fetch (in flight, on another thread) can land after the refetch below
        server.register(955, followed(3, 4));
        // The controller is kept so the host can later be paused and resumed, which makes the
        // fragment show again.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        final GameFeedFragment2 home = new GameFeedFragment2();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return home.tabs.size() == 2 && home.tabs.get(0).gameId == 3 && home.tabs.get(1).gameId == 4;
            }
        });

        // the game manager saved a new order and closes: the home feed refetches when it shows again
        server.register(955, followed(4, 3));
        // The new reply is registered before the GameSort event with value 1 is posted and before
        // the pause and resume, so the refetch receives order 4, 3.
        EventCenter.getInstance().post("GameSort", 1);
        host.pause().resume();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return home.tabs.size() == 2 && home.tabs.get(0).gameId == 4 && home.tabs.get(1).gameId == 3;
            }
        });
    }

    @Test
    public void aTapOnAPostRowOpensThePost() throws Exception {
        server.register(955, followed(1));
        TPictextInfoV2 text = new TPictextInfoV2();
        text.text = "hello";
        text.pic_list = new ArrayList<TPicItem>();
        // Builds a topic with id 5: text content with no pictures, a default user, an empty
        // serialised channel and a jump URL. It is wrapped as a feed item with the default
        // feeds_type.
        TTopicInfo topic = new TTopicInfo();
        topic.base_info = new TTopicBaseInfo();
        topic.base_info.topic_id = 5;
        topic.base_info.type_content = text.toByteArray();
        topic.base_info.user = new TUserInfo();
        topic.extra_info = new TTopicExtraInfo();
        topic.extra_info.channel_content = new TTopicPindao().toByteArray();
        topic.extra_info.jump_url = "gbapp://channel/detail?id=5";
        TFeedsItem item = new TFeedsItem();
        item.content = topic.toByteArray();
        TGetHomeFeedsRsp feeds = new TGetHomeFeedsRsp();
        feeds.feeds_item = new ArrayList<TFeedsItem>();
        feeds.feeds_item.add(item);
        feeds.next_index = -1;
        server.register(3023, feeds);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final GameFeedFragment2 home = new GameFeedFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // A one-element array lets the anonymous condition hand the found row back to the test.
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                if (home.tabs.isEmpty() || home.tabs.get(0).fragment.getView() == null)
                    return false;
                ListView list = ((PullToRefreshListView) home.tabs.get(0).fragment.getView().findViewById(R.id.ew)).getInnerListView();
                // The list is measured and laid out at 480×800 by hand because a ListView creates
                // its child rows only during layout. The last child that contains R.id.a02 is
                // taken as the post row.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                for (int i = 0; i < list.getChildCount(); i++)
                    if (list.getChildAt(i).findViewById(R.id.a02) != null)
                        row[0] = list.getChildAt(i);
                return row[0] != null;
            }
        });

        // a post without pictures shows no empty picture slots
        assertFalse(row[0].findViewById(R.id.a0e).isShown());
        // the row itself takes the tap (a blank strip in it did)
        row[0].performClick();
        // The started intent is read from the application's shadow, not from an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTapOnSearchBesideTheTabsOpensSearch() throws Exception {
        server.register(955, followed(1));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final GameFeedFragment2 home = new GameFeedFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        final View root = activity.getWindow().getDecorView();
        final ArrayList<View> word = new ArrayList<View>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // findViewsWithText appends on every poll, so the list can hold repeats. Only its
                // first entry, the first match found, is used.
                root.findViewsWithText(word, "Search", View.FIND_VIEWS_WITH_TEXT);
                return !word.isEmpty() && word.get(0).isShown() && !home.tabs.isEmpty();
            }
        });
        int[] at = new int[2];
        word.get(0).getLocationInWindow(at);
        // The tap point is the centre of the matched view in window coordinates. For example, a
        // view at (400, 20) sized 60×40 gives (430, 40).
        float x = at[0] + word.get(0).getWidth() / 2f, y = at[1] + word.get(0).getHeight() / 2f;
        // A down at time 0 and an up at 10 ms, both at the same point, go through the decor view's
        // own touch dispatch. The click is posted when the up event is handled, so the looper is
        // idled before the intent is read.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedFeedComesBackWholeInOrderAndOnce() throws Exception {
        server.register(955, followed(21));
        TGetHomeFeedsRsp feeds = new TGetHomeFeedsRsp();
        feeds.feeds_item = new ArrayList<TFeedsItem>();
        // Serves three banners titled Stored1 to Stored3, in that order, for game 21.
        for (int i = 1; i <= 3; i++) {
            TBannerInfo banner = new TBannerInfo();
            banner.title = "Stored" + i;
            banner.pic = new TPicItem();
            TFeedsItem item = new TFeedsItem();
            item.feeds_type = 1;
            item.content = banner.toByteArray();
            feeds.feeds_item.add(item);
        }
        feeds.next_index = -1;
        server.register(3023, feeds);
        // Home opens on 首页 twice with the feed served, then once with it refused: the feed it stored shows
        for (int open = 1; open <= 3; open++) {
            // Only on the third open is 3023 refused, so what shows then must come from what the
            // first two opens stored.
            if (open == 3)
                server.refuse(3023, WnsTestServer.NO_REPLY_REGISTERED);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // HomeActivity keeps this fragment under tag "0".
            GameFeedFragment2 home = (GameFeedFragment2) activity.getSupportFragmentManager().findFragmentByTag("0");
            StringBuilder shown = new StringBuilder();
            long deadline = System.currentTimeMillis() + 30000;
            while (!"Stored1|Stored2|Stored3|".equals(shown.toString()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                // The text is rebuilt from scratch on each pass. A pass is skipped until there is
                // exactly one tab, for game 21, with a created view. Duplicates or a wrong order
                // then keep the string from matching.
                shown.setLength(0);
                if (home.tabs.size() != 1 || home.tabs.get(0).gameId != 21 || home.tabs.get(0).fragment.getView() == null)
                    continue;
                ListAdapter adapter = ((PullToRefreshListView) home.tabs.get(0).fragment.getView().findViewById(R.id.ew)).getInnerListView().getAdapter();
                for (int p = 0; p < adapter.getCount(); p++)
                    if (adapter.getItem(p) instanceof Feed && ((Feed) adapter.getItem(p)).banner != null)
                        shown.append(((Feed) adapter.getItem(p)).banner.title).append('|');
            }
            // The message names which open failed, 1 to 3.
            assertEquals("open " + open, "Stored1|Stored2|Stored3|", shown.toString());
        }
    }

    /**
     * Builds a 955 reply listing the games in argument order, each named "game " plus its id. For
     * example, followed(4, 3) gives game 4 then game 3.
     */
    private static TGetSortedFollowGameListRsp followed(long... ids) {
        TGetSortedFollowGameListRsp games = new TGetSortedFollowGameListRsp();
        games.followGameList = new ArrayList<TFollowGameInfo>();
        for (long id : ids) {
            TFollowGameInfo game = new TFollowGameInfo();
            game.stGameSimpleInfo = new TGameSimpleInfo();
            game.stGameSimpleInfo.gameId = id;
            game.stGameSimpleInfo.gameName = "game " + id;
            games.followGameList.add(game);
        }
        return games;
    }

    /**
     * Each pass runs 50 ms of main-looper time and then sleeps 20 ms of real time so work on other
     * threads can progress. After 30 s of wall-clock time the loop stops, and the final assertTrue
     * checks the condition again, failing the test if it still does not hold.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
