/*
 * Checks the Discover tab of HomeActivity against a local WnsTestServer that all three tests
 * share, with each test registering replies by command number before it opens a screen. The
 * discover helper opens Home on the tab whose fragment is tagged "2" and polls until every wanted
 * text shows. Each pass idles the main looper, sleeps so reply threads can run, and lays the
 * fragment out in a tall 480x20000 box. It then rebuilds a '|'-separated string of every
 * TextView's text through collect and checks it with missing. The tests then check where the tabs
 * and the rank section's views sit, which activity a click starts, and that cached lists come back
 * once and in order.
 */
package com.tencent.gamebible.channel.recommond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.rank.ChannelRankActivity;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TCommBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGameSetInfo;
import com.tencent.gamebible.jce.GameBible.TGetAlbumsListPageRsp;
import com.tencent.gamebible.jce.GameBible.TGetChosenListRsp;
import com.tencent.gamebible.jce.GameBible.TGetCommBannerRsp;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameSetRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankListRsp;
import com.tencent.gamebible.jce.GameBible.TGetTodayRecommendGameRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoRankItem;
import com.tencent.gamebible.jce.GameBible.TRecommendInfo;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;
import com.tencent.gamebible.jce.GameBible.TRecommendPicInfo;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 4, Discover: banners (5451), today's game (5655), game collections (5658), the channel ranking (2058)
 * and the recommended channels under their heading (2053) show on the tab; home's five tabs stand in a row
 * along the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * Set once for the class and used by every test, so a test's register and refuse calls act on
     * the same server that later tests use.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the client's debug server setting at the local server's address before any
        // activity is built.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theTabShowsBannersDailyPickCollectionsAndRanking() throws Exception {
        TGetCommBannerRsp banners = new TGetCommBannerRsp();
        banners.biz_id = 1;
        banners.comm_banner_infos = new ArrayList<TCommBannerInfo>();
        banners.comm_banner_infos.add(new TCommBannerInfo());
        banners.comm_banner_infos.get(0).title = "BannerA";
        server.register(5451, banners);
        TRecommendInfo game = new TRecommendInfo();
        game.game_name = "DailyGame";
        game.game_icon_info = new TRecommendPicInfo();
        game.recommend_pic_info = new TRecommendPicInfo();
        TGetTodayRecommendGameRsp daily = new TGetTodayRecommendGameRsp();
        daily.game_info_list = new ArrayList<TRecommendInfo>();
        daily.game_info_list.add(game);
        server.register(5655, daily);
        TGetGameSetRsp sets = new TGetGameSetRsp();
        sets.game_set_list = new ArrayList<TGameSetInfo>();
        sets.game_set_list.add(new TGameSetInfo());
        sets.game_set_list.get(0).set_name = "SetA";
        sets.game_set_list.get(0).hidden_flag = false;
        sets.next_index = -1;
        server.register(5658, sets);
        TGetPindaoRankListRsp rank = new TGetPindaoRankListRsp();
        rank.rankList = new ArrayList<TPindaoRankItem>();
        TPindaoRankItem top = new TPindaoRankItem();
        top.pindaoName = "TopChannel";
        top.icon = "";
        rank.rankList.add(top);
        rank.nextIndex = -1;
        server.register(2058, rank);
        TGetCompositeRecommPindaoListRsp recommended = new TGetCompositeRecommPindaoListRsp();
        recommended.pindao_list = new ArrayList<TRecommPindaoInfo>();
        for (String title : new String[] {"RecA", "RecB"}) {
            TRecommPindaoInfo channel = new TRecommPindaoInfo();
            channel.title = title;
            recommended.pindao_list.add(channel);
        }
        // The heading row reads this count back, which is why the wanted texts below include
        // "|General|2个频道|".
        recommended.pindao_num = 2;
        server.register(2053, recommended);

        // Each entry is wrapped in '|' so it matches one TextView's whole text and not part of a
        // longer one; "|General|2个频道|" also needs those two texts next to each other in tree
        // order.
        String[] wanted = {"|BannerA|", "|DailyGame|", "|SetA|", "|TopChannel|", "|General|2个频道|", "|RecA|", "|RecB|"};
        StringBuilder texts = new StringBuilder();
        // discover fails the test by assertion if any entry is still missing after 30 s, so home
        // is only returned once every entry is shown.
        HomeActivity home = discover(wanted, texts);

        View window = home.getWindow().getDecorView();
        // An exact 480x800 measure and layout gives each view a real position for
        // getLocationInWindow; 700 in the check below is inside the bottom 100 pixels.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        StringBuilder tabs = new StringBuilder();
        // Starting at -1 lets a first tab at x 0 pass the strictly-greater check, and each tab
        // after it must sit further right.
        int left = -1;
        for (int id : new int[] {R.id.gs, R.id.gt, R.id.gu, R.id.gv, R.id.gx}) {
            View tab = home.findViewById(id);
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            assertTrue("tabs in a row along the bottom", at[0] > left && at[1] > 700);
            left = at[0];
            // The label is the R.id.xf child of each tab, read in the order of the ids above, so
            // the expected string fixes the tab order too.
            tabs.append(((TextView) tab.findViewById(R.id.xf)).getText()).append('|');
        }
        assertEquals("首页|频道|发现|消息|我的|", tabs.toString());
    }

    /** A full rank page (2058): the section's two rows and its "more" entry stand inside its pager, and the entry opens the rank screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text sizes the section's heights are made for
    public void theRankSectionShowsItsRowsAndMoreEntry() throws Exception {
        TGetPindaoRankListRsp rank = new TGetPindaoRankListRsp();
        rank.rankList = new ArrayList<TPindaoRankItem>();
        for (String name : new String[] {"Top1", "Top2", "Top3", "Row4", "Row5"}) {
            TPindaoRankItem item = new TPindaoRankItem();
            item.pindaoName = name;
            item.icon = "";
            rank.rankList.add(item);
        }
        // Five rows with nextIndex 5, where the first test sends a single row with -1.
        rank.nextIndex = 5;
        server.register(2058, rank);

        // The same extra discover uses, so the fragment tagged "2" below is the Discover tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        View root = null;
        View more = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (more == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the main looper's clock on by 50 ms and runs the tasks that fall due,
            // and the short sleep gives the server's reply threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            root = home.getSupportFragmentManager().findFragmentByTag("2").getView();
            // A 20000-pixel-high layout makes the list lay out rows far below a screen's height,
            // so findViewById can reach R.id.a4y once the rank rows have arrived.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 20000);
            more = root.findViewById(R.id.a4y);
        }
        // Asks for a new layout and measures once more after the loop, so the heights checked
        // below come from a fresh pass over the current content.
        root.requestLayout();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 20000);
        int[] pager = new int[2];
        int[] at = new int[2];
        root.findViewById(R.id.er).getLocationInWindow(pager);
        more.getLocationInWindow(at);
        // The entry's height must be above zero, and its bottom edge (top plus height) must not
        // pass the bottom edge of the R.id.er pager.
        assertTrue("more entry inside the pager", more.getHeight() > 0
                && at[1] + more.getHeight() <= pager[1] + root.findViewById(R.id.er).getHeight());
        more.performClick();
        // getNextStartedActivity returns the intent the click started, checked here by its
        // component's class name.
        assertEquals(ChannelRankActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After two served opens, the cached banners (5451), game sets (5658), combined channels (2053),
     * albums (5453) and hand-picked videos (5454) come back whole, in order and once: the albums and
     * the videos in the lists their "more" opens with replies refused, the rest on an open of
     * Discover with replies refused.
     */
    @Test
    public void cachedListsComeBackWholeAndOnce() throws Exception {
        TGetCommBannerRsp banners = new TGetCommBannerRsp();
        banners.biz_id = 1;
        banners.comm_banner_infos = new ArrayList<TCommBannerInfo>();
        TGetAlbumsListPageRsp albums = new TGetAlbumsListPageRsp();
        albums.comm_banner_infos = new ArrayList<TCommBannerInfo>();
        albums.next_index = -1;
        TGetGameSetRsp sets = new TGetGameSetRsp();
        sets.game_set_list = new ArrayList<TGameSetInfo>();
        sets.next_index = -1;
        TGetCompositeRecommPindaoListRsp channels = new TGetCompositeRecommPindaoListRsp();
        channels.pindao_list = new ArrayList<TRecommPindaoInfo>();
        channels.pindao_num = 3;
        TGetChosenListRsp picks = new TGetChosenListRsp();
        picks.chosen_items = new ArrayList<TFeedsItem>();
        picks.next_index = -1;
        // Builds three of each kind, suffixed 1 to 3, so every list has a first and last entry
        // whose order can be checked.
        for (int i = 1; i <= 3; i++) {
            banners.comm_banner_infos.add(new TCommBannerInfo());
            banners.comm_banner_infos.get(i - 1).title = "CachedBanner" + i;
            albums.comm_banner_infos.add(new TCommBannerInfo());
            albums.comm_banner_infos.get(i - 1).title = "CachedAlbum" + i;
            sets.game_set_list.add(new TGameSetInfo());
            sets.game_set_list.get(i - 1).set_name = "CachedSet" + i;
            sets.game_set_list.get(i - 1).hidden_flag = false;
            channels.pindao_list.add(new TRecommPindaoInfo());
            channels.pindao_list.get(i - 1).title = "CachedRec" + i;
            // The picks are Feed items from the helper in BannerListActivityTest, whose video
            // titles are read back further down.
            picks.chosen_items.add(BannerListActivityTest.videoPick("CachedPick" + i, 0, null));
        }
        // The commands to refuse once both served opens are done: banners, albums, hand-picked
        // videos, game sets and combined channels.
        int[] commands = {5451, 5453, 5454, 5658, 2053};
        server.register(5451, banners);
        server.register(5453, albums);
        server.register(5658, sets);
        server.register(2053, channels);
        server.register(5454, picks);
        // Waiting for each list's first or last entry (banners 1, the others 3) is enough to know
        // that reply has been shown.
        String[] served = {"|CachedBanner1|", "|CachedSet3|", "|CachedRec3|", "|CachedAlbum3|", "|CachedPick3|"};
        StringBuilder texts = new StringBuilder();
        discover(served, texts);
        // The first open fills the cache; the second open's activity is kept for the "more" clicks
        // below.
        HomeActivity home = discover(served, texts);

        for (int command : commands)
            server.refuse(command, 1);
        View root = home.getSupportFragmentManager().findFragmentByTag("2").getView();
        StringBuilder cached = new StringBuilder();
        // The expected string puts albums before picks, so R.string.w6 is the albums heading and
        // R.string.w1 the picks heading.
        for (int section : new int[] {R.string.w6, R.string.w1}) {
            ArrayList<View> titles = new ArrayList<View>();
            root.findViewsWithText(titles, home.getString(section), View.FIND_VIEWS_WITH_TEXT);
            View more = titles.get(0);
            // Climbs from the heading text up its parents until one holds an R.id.ol view, the
            // section's "more".
            while (more.findViewById(R.id.ol) == null)
                more = (View) more.getParent();
            more.findViewById(R.id.ol).performClick();
            BannerListActivity list = Robolectric.buildActivity(BannerListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ListAdapter adapter = list.getListView().getInnerListView().getAdapter();
            // Polls until this section adds any text; one pass appends the adapter's whole
            // content, so a short or doubled list fails the check below.
            int before = cached.length();
            long deadline = System.currentTimeMillis() + 10000;
            while (cached.length() == before && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                // Albums come back as BaseBannerInfo items and picks as Feed items; the title of
                // each is appended with a '|' after it.
                for (int p = 0; p < adapter.getCount(); p++)
                    if (adapter.getItem(p) instanceof BaseBannerInfo)
                        cached.append(((BaseBannerInfo) adapter.getItem(p)).bannerTitle).append('|');
                    else if (adapter.getItem(p) instanceof Feed)
                        cached.append(((Feed) adapter.getItem(p)).topic.topicBase.video.title).append('|');
            }
        }
        assertEquals("CachedAlbum1|CachedAlbum2|CachedAlbum3|CachedPick1|CachedPick2|CachedPick3|", cached.toString());

        // A third open with every reply refused, where pindao_num 3 from the cached channels shows
        // as "|General|3个频道|".
        discover(new String[] {"|CachedBanner1|", "|CachedSet3|", "|General|3个频道|", "|CachedRec3|"}, texts);
        // When the first and last index of a text are equal, it shows at most once; CachedSet3,
        // General and CachedRec3 were also required by the wait above.
        for (String once : new String[] {"|CachedSet1|", "|CachedSet2|", "|CachedSet3|", "|General|", "|CachedRec1|", "|CachedRec2|", "|CachedRec3|"})
            assertEquals(once + " in " + texts, texts.indexOf(once), texts.lastIndexOf(once));
    }

    /** Opens Discover and waits until each wanted text shows; texts holds what it shows. */
    public static HomeActivity discover(String[] wanted, StringBuilder texts) throws Exception {
        // Each call builds a new HomeActivity, so calls that follow one another open Discover
        // again and do not reuse the earlier screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Cleared before the first check, so a builder a caller reuses never carries texts from an
        // earlier open.
        texts.setLength(0);
        long deadline = System.currentTimeMillis() + 30000;
        while (missing(texts, wanted) != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View root = home.getSupportFragmentManager().findFragmentByTag("2").getView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 20000);
            // Rebuilt from scratch on each pass, so only what the current tree shows can satisfy
            // missing.
            texts.setLength(0);
            // The leading '|' lets even the first collected text match a '|'-wrapped entry.
            collect(root, texts.append('|'));
        }
        // The message names the first missing entry and everything that was shown.
        assertTrue(missing(texts, wanted) + " in " + texts, missing(texts, wanted) == null);
        return home;
    }

    /**
     * Returns the first wanted entry not found in texts, or null once all are found; an empty
     * wanted array gives null at once.
     */
    private static String missing(StringBuilder texts, String[] wanted) {
        for (String shown : wanted)
            if (texts.indexOf(shown) < 0)
                return shown;
        return null;
    }

    /**
     * Walks depth first, parent before children and children in index order, so texts keep the
     * on-screen tree order; TextView subclasses such as buttons count as well.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
