/*
 * Opens ChannelHomeActivity in Robolectric against the test server and checks the channel page.
 * The tests cover the header, feed rows, statistics row, PK block, the owner's post menu and its
 * dialogs, the punch rank tab, the owner's PK guide, a refused header, and the feed stored for
 * later opens. Each test registers replies by request number, starts the activity with a channelId
 * extra, then polls the main looper against a 30 s deadline until the views or data it needs
 * exist. Taps go through Finger on laid-out views, and a @Before hook resets Finger before each
 * test. The helpers at the end build post replies, find the post menu, count post rows and open a
 * channel from Discover.
 */
package com.tencent.gamebible.channel.home;

import static com.tencent.gamebible.Finger.tap;
import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.channel.pk.PKGuideMasterDialog;
import com.tencent.gamebible.channel.pk.PkSetTaskActivity;
import com.tencent.gamebible.channel.recommond.DiscoverFragmentTest;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TGetCompositeRecommPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.publish.PublishActivity;
import com.tencent.gamebible.jce.GameBible.TBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetPindaoFeedsRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoHeaderInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoOwnerTipsRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKDetailRsp;
import com.tencent.gamebible.jce.GameBible.PindaoPKTaskItem;
import com.tencent.gamebible.jce.GameBible.PindaoPkItemDetail;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPunchRankListRsp;
import com.tencent.gamebible.jce.GameBible.TPunchRankNode;
import com.tencent.gamebible.jce.GameBible.TUserPunchInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 6, channel page: the header (1212) decides the page and shows the channel's description, and the
 * channel's feed (1000) fills its list; the channel's statistics (5301) show its new members of the last
 * 7 days and of yesterday; its PK block (5254) lists the day's tasks, each with its button, under an
 * expand button that folds them; the owner finds the daily-report entry in a post's menu, also when the
 * page shows the posts it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelHomeActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Set before any activity is built, so the client connects to this server; the server
        // lives for the whole class.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void forgetTheLastTap() throws Exception {
        // Calls Finger.forgetTheLastTap before every test, so each test begins from the same
        // Finger state.
        Finger.forgetTheLastTap();
    }

    @Test
    public void theChannelPageShowsItsHeaderAndFeed() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 7;
        header.name = "MyChannel";
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        // The description text that the header controller must show.
        header.subtract = "All about heroes";
        server.register(1212, header);
        TBannerInfo banner = new TBannerInfo();
        banner.title = "pinned news";
        banner.pic = new TPicItem();
        TGetPindaoFeedsRsp feeds = new TGetPindaoFeedsRsp();
        feeds.feeds_item = new ArrayList<TFeedsItem>();
        // Two feed items of type 1, each carrying the banner's bytes as its content; the loop
        // below keeps the last Feed row it finds.
        for (int i = 0; i < 2; i++) {
            TFeedsItem item = new TFeedsItem();
            item.feeds_type = 1;
            item.content = banner.toByteArray();
            feeds.feeds_item.add(item);
        }
        feeds.next_index = -1;
        server.register(1000, feeds);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 7L);
        // setup() takes the activity to resumed and visible before the test starts waiting for the
        // replies.
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        ListAdapter adapter = activity.getListView().getInnerListView().getAdapter();
        Feed shown = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until a Feed row, the parsed channel info and the description view all exist; the
        // adapter is scanned again on each pass because rows arrive after the replies.
        while ((shown == null || activity.channelInfo == null || activity.headerController.channelDescText == null)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (int p = 0; p < adapter.getCount(); p++)
                if (adapter.getItem(p) instanceof Feed)
                    shown = (Feed) adapter.getItem(p);
        }
        assertEquals("MyChannel", activity.channelInfo.name);
        // The Feed row carries the banner decoded from the item's content bytes.
        assertEquals("pinned news", shown.banner.title);
        assertEquals("All about heroes", activity.headerController.channelDescText.getText().toString());
    }

    @Test
    public void theChannelPageShowsItsNewMembers() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 8;
        header.name = "Counted";
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        TGetPindaoStatisticsRsp statistics = new TGetPindaoStatisticsRsp();
        statistics.iLast7DaysIncrement = 12;
        statistics.iLastDayIncrement = 3;
        statistics.iLaseDayRank = 2;
        statistics.iIfShow = 1; // the server says to show the entrance
        server.register(5301, statistics);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 8L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        ListView list = activity.getListView().getInnerListView();
        TextView week = null;
        TextView rank = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Also waits for rank to have text, since the row may be built before the statistics
        // arrive.
        while ((week == null || rank == null || rank.length() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // the entrance is one of the list's rows
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                // Each row is built fresh with a null convertView; the row holding ai1 also holds
                // ai2, and both text views are taken from it.
                View row = list.getAdapter().getView(p, null, list);
                if (row != null && row.findViewById(R.id.ai1) != null) {
                    week = (TextView) row.findViewById(R.id.ai1).findViewById(R.id.y1);
                    rank = (TextView) row.findViewById(R.id.ai2).findViewById(R.id.y3);
                }
            }
        }
        // The expected texts are built around 12, from iLast7DaysIncrement, and 2, from
        // iLaseDayRank.
        assertEquals("12\u4eba", week.getText().toString());
        assertEquals("\u7b2c2\u540d", rank.getText().toString());
    }

    @Test
    public void aTapOnAPostRowOpensThePost() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 9;
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        // One text post, id 31, from aPost.
        server.register(1000, aPost());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 9L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        ListView list = activity.getListView().getInnerListView();
        View row = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Keeps the view built for the last Feed row; that view is built by the adapter, not taken
        // from the list's children.
        while (row == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (int p = 0; p < list.getAdapter().getCount(); p++)
                if (list.getAdapter().getItem(p) instanceof Feed)
                    row = list.getAdapter().getView(p, null, list);
        }
        // the row itself, not a strip in it, takes the tap
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The click starts TopicDetailActivity.
        assertEquals(TopicDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theOwnerOfAFriendChannelSeesItsGuide() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 10;
        header.contentType = ChannelInfo.CONTENT_TYPE_FRIEND;
        // the creator is the reader (a signed-out reader's id is 0)
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        server.register(1000, aPost());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 10L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the header controller's owner guide container is a ChannelOwnerGuideView.
        while (!(activity.headerController.channelOwnerGuideContainer instanceof ChannelOwnerGuideView)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the guide stands in the header with its invite button
        View guide = activity.headerController.channelOwnerGuideContainer;
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide contains the agp view.
        assertNotNull(guide.findViewById(R.id.agp));
    }

    /**
     * A fixed 480x800 mdpi screen gives the block's buttons real bounds for the taps and
     * visibility checks.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text sizes the block's height is made for
    public void aPKBlockWithThreeTasksShowsEveryButtonAndFolds() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 11;
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        TGetPindaoPKDetailRsp pk = new TGetPindaoPKDetailRsp();
        pk.pindao_item = new PindaoPkItemDetail();
        pk.pindao_item.pindao_id = 11;
        pk.pk_pindao_item = new PindaoPkItemDetail();
        pk.is_task_finished = false;
        pk.task_list = new ArrayList<PindaoPKTaskItem>();
        // sign in, invite a friend, post: then the owner's row to set a task
        for (int type = 0; type < 3; type++) {
            PindaoPKTaskItem task = new PindaoPKTaskItem();
            // Task types 0, 1 and 2, all with the same hash tag.
            task.task_type = type;
            task.hash_tag = "heroes";
            pk.task_list.add(task);
        }
        server.register(5254, pk);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 11L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Four button texts; findViewsWithText appends matches in this order, so found.get(2) and
        // found.get(3) are taken as the third and fourth buttons.
        String[] texts = {"\u53bb\u7b7e\u5230", "\u53bb\u9080\u8bf7", "\u53bb\u53d1\u5e16", "\u53bb\u8bbe\u7f6e"};
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits for four matches in all, rebuilding the list on each pass.
        while (found.size() < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            found.clear();
            for (String text : texts)
                root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(4, found.size());
        // each button opens its screen: the post editor, the task setting
        tap(root, found.get(2));
        // The third button starts PublishActivity.
        assertEquals(PublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(root, found.get(3));
        // The fourth button starts PkSetTaskActivity.
        assertEquals(PkSetTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the expand button folds the rows away and unfolds them, every button as tall as before
        int height = found.get(3).getHeight();
        tap(root, root.findViewById(R.id.o_));
        // Once folded, the fourth button has no visible part on screen.
        assertFalse(found.get(3).getGlobalVisibleRect(new Rect()));
        tap(root, root.findViewById(R.id.o_));
        for (View button : found) {
            Rect shown = new Rect();
            // Each button must be visible again, with its visible part as tall as the recorded
            // height, so none is clipped.
            assertTrue(button.getGlobalVisibleRect(shown));
            assertEquals(height, shown.height());
        }
        tap(root, found.get(3));
        // After the fold and unfold, the fourth button still starts its screen.
        assertEquals(PkSetTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnerFindsTheDailyReportEntryOnAStoredPost() throws Exception {
        registerAnOwnedChannel(12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 12L);
        // The first open is not kept; it only has to store the feed.
        Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup();
        long deadline = System.currentTimeMillis() + 30000;
        // A new ChannelFeedsModel for channel 12 reads the stored feeds; the loop ends once they
        // are not empty.
        while (new ChannelFeedsModel(12).getCachedFeeds().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // opened again, the feed fails: the page shows the posts it stored (as parcels)
        server.refuse(1000, WnsTestServer.NO_REPLY_REGISTERED);
        // The second open gets no feed reply, so the post it shows can only come from the stored
        // feed.
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        View menu = thePostsMenu(activity);
        // The menu must be on screen, not just present in the view tree.
        assertTrue(menu.isShown());
        // a tap within 0.5 s of the last one is dropped as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        menu.performClick();
        // Gives the dialog a second on the looper to appear.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ArrayList<View> entry = new ArrayList<View>();
        // Searches the latest dialog, the post's menu sheet, for the entry's exact text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(entry, "\u63a8\u8350\u4e3a\u9891\u9053\u65e5\u62a5", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one such entry is expected.
        assertEquals(1, entry.size());
        // the owner's last entry (delete) stands under it, in reach
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(entry, "\u5220\u9664", View.FIND_VIEWS_WITH_TEXT);
        // entry now holds two matches; index 1 is the first view the second search appended, and
        // it must have a visible part on screen.
        assertTrue(entry.get(1).getGlobalVisibleRect(new Rect()));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void theOwnersSetTopConfirmationStandsOnItsOwnFaceAndSaysOK() throws Exception {
        // Channel 14, which the reader owns.
        registerAnOwnedChannel(14);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 14L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        View menu = thePostsMenu(activity);
        // a tap within 0.5 s of the last one is dropped as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Opens the sheet with a tap on the laid-out menu button.
        tap(root, menu);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> setTop = new ArrayList<View>();
        sheet.findViewsWithText(setTop, "\u7f6e\u9876", View.FIND_VIEWS_WITH_TEXT);
        // Taps the set-top entry, which opens a confirmation dialog that becomes the latest
        // dialog.
        tap(sheet, setTop.get(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation's sg view holds its title text.
        assertEquals("\u786e\u8ba4\u7f6e\u9876", ((TextView) confirm.findViewById(R.id.sg)).getText().toString());
        // the frame under the title, message and buttons is opaque, not the dimmed page
        View frame = (View) confirm.findViewById(R.id.f9).getParent();
        assertNotNull(frame.getBackground());
        // The frame's background must report OPAQUE.
        assertEquals(PixelFormat.OPAQUE, frame.getBackground().getOpacity());
        // The si button must read OK.
        assertEquals("OK", ((Button) confirm.findViewById(R.id.si)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aPunchRankOf20RowsScrollsToItsEndAndARowOpensItsProfile() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 13;
        // A punch channel, whose page carries the rank tab.
        header.contentType = ChannelInfo.CONTENT_TYPE_PUNCH;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        TPunchRankListRsp rank = new TPunchRankListRsp();
        rank.punch_info = new TUserPunchInfo();
        rank.rank_list = new ArrayList<TPunchRankNode>();
        // Twenty rows with rank i, 30 - i days, uid 100 + i and the name user i, so the last row
        // is user 20 with uid 120.
        for (int i = 1; i <= 20; i++) {
            TPunchRankNode node = new TPunchRankNode();
            node.rank_index = i;
            node.punch_total_day = 30 - i;
            node.user_info = new TUserInfo();
            node.user_info.uid = 100 + i;
            node.user_info.user_name = "user " + i;
            rank.rank_list.add(node);
        }
        rank.next_index = -1;
        server.register(5204, rank);
        server.register(1000, aPost());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 13L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ListView list = activity.getListView().getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the punch controller has its rank data and the list holds the post; this
        // same deadline serves every later loop in the test.
        while ((activity.punchController == null || activity.punchController.punchRankData == null || postsIn(list) == 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the rank tab stands under the page's header: scrolled up into view
        while (!(Finger.inReach(list, list.findViewById(R.id.ai9)) && !root.isLayoutRequested()) && System.currentTimeMillis() < deadline) {
            if (!Finger.inReach(list, list.findViewById(R.id.ai9)))
                list.scrollListBy(100);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // Tapping ai9 replaces the list's post rows with the rank rows.
        tap(root, list.findViewById(R.id.ai9));
        // A 50 ms idle lets the tab switch rebuild the rows before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        // the rank rows stand alone: the channel's posts wait for the first tab
        assertEquals(0, postsIn(list));
        // scrolled to the last row: the rows that left the screen come back reused
        while (list.getLastVisiblePosition() < list.getCount() - 1 && System.currentTimeMillis() < deadline) {
            // Scrolls 200 px per pass until the adapter's last position is visible, so the list
            // reuses rows that have left the screen.
            list.scrollListBy(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the last rank row (the load-more footer stands after it, empty)
        View last = null;
        // Keeps the last child that holds a j2 view, which skips the footer because it has none.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.j2) != null)
                last = list.getChildAt(i);
        // Reading user 20 shows that the reused view was bound to the last rank row.
        assertEquals("user 20", ((TextView) last.findViewById(R.id.j2)).getText().toString());
        tap(root, last.findViewById(R.id.j2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), started.getComponent().getClassName());
        // The profile opens for uid 120, the 100 + 20 set above.
        assertEquals(120L, started.getLongExtra("user_id", 0));
        // back on the first tab, the posts come back
        while (!Finger.inReach(list, list.findViewById(R.id.ai8)) && System.currentTimeMillis() < deadline) {
            // Scrolls back 200 px per pass until the ai8 tab is in reach.
            list.scrollListBy(-200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(root, list.findViewById(R.id.ai8));
        // Tapping ai8 brings back the one post.
        assertEquals(1, postsIn(list));
    }

    @Test
    public void theOwnerOfTwoChannelsSeesThePKGuideInEach() throws Exception {
        TGetPindaoOwnerTipsRsp tips = new TGetPindaoOwnerTipsRsp();
        // Owner tips for both channels, registered once.
        tips.pk_pindao_id = 99;
        tips.pk_pindao_name = "Rivals";
        server.register(5255, tips);
        // Channels 56 and 57 in turn; each pass registers its header and PK detail before opening
        // the page.
        for (long channelId = 56; channelId <= 57; channelId++) {
            TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
            header.pindaoId = channelId;
            header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
            header.extraInfos = new HashMap<String, String>();
            server.register(1212, header);
            TGetPindaoPKDetailRsp pk = new TGetPindaoPKDetailRsp();
            pk.is_display = true;
            // The PK block is to be shown, and the reader is its owner.
            pk.is_pindao_owner = true;
            pk.pindao_item = new PindaoPkItemDetail();
            pk.pindao_item.pindao_id = channelId;
            pk.pk_pindao_item = new PindaoPkItemDetail();
            pk.pindao_owner_info = new com.tencent.gamebible.jce.GameBible.TBriefUserInfo();
            server.register(5254, pk);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", channelId);
            org.robolectric.android.controller.ActivityController<ChannelHomeActivity> controller =
                    Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup();
            Dialog guide = null;
            // Each channel gets its own 15 s deadline.
            long deadline = System.currentTimeMillis() + 15000;
            while (guide == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                Dialog latest = ShadowDialog.getLatestDialog();
                // Only a PKGuideMasterDialog that is showing counts as the guide.
                if (latest instanceof PKGuideMasterDialog && latest.isShowing())
                    guide = latest;
            }
            // each channel's owner gets its guide; closing the first lets the second show
            assertNotNull("guide for channel " + channelId, guide);
            // Tapping a8m must close the guide.
            tap(guide.getWindow().getDecorView(), guide.findViewById(R.id.a8m));
            assertFalse(guide.isShowing());
            controller.get().finish();
            // Finishes the first activity and drives it to destroyed before the second channel
            // opens.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRefusedHeaderShowsItsMessage() throws Exception {
        // The header request is refused with NO_REPLY_REGISTERED.
        server.refuse(1212, WnsTestServer.NO_REPLY_REGISTERED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelHomeActivity.class).putExtra("channelId", 15L);
        ChannelHomeActivity activity = Robolectric.buildActivity(ChannelHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView message = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the empty_msg view exists, is shown and has text.
        while ((message == null || !message.isShown() || message.length() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            message = (TextView) root.findViewById(R.id.empty_msg);
        }
        assertNotNull(message);
        assertTrue(message.isShown() && message.length() > 0);
        // Checks the message against the decor view's background color; the cast needs that
        // background to be a ColorDrawable.
        assertReads(message, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void storedPostsComeBackWholeInOrderAndOnce() throws Exception {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = 16;
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        TGetPindaoFeedsRsp feeds = aPost();
        // Keeps aPost's wrapper, with its next_index of -1, and swaps in four posts.
        feeds.feeds_item.clear();
        // Posts 161 to 164, in that order.
        for (int id = 161; id <= 164; id++)
            feeds.feeds_item.add(aPost(id, "Stored" + id));
        server.register(1000, feeds);
        // Discover recommends the channel (2053)
        TGetCompositeRecommPindaoListRsp recommended = new TGetCompositeRecommPindaoListRsp();
        recommended.pindao_list = new ArrayList<TRecommPindaoInfo>();
        recommended.pindao_list.add(new TRecommPindaoInfo());
        recommended.pindao_list.get(0).id = 16;
        recommended.pindao_list.get(0).title = "Channel16";
        recommended.pindao_num = 1;
        // Discover lists the channel under the title that openFromDiscover taps.
        server.register(2053, recommended);
        // two served opens, then one with the feed refused: the page shows the posts it stored
        for (int open = 1; open <= 3; open++) {
            // Only the third open gets no feed reply.
            if (open == 3)
                server.refuse(1000, WnsTestServer.NO_REPLY_REGISTERED);
            ChannelHomeActivity activity = openFromDiscover("Channel16");
            ListAdapter adapter = activity.getListView().getInnerListView().getAdapter();
            StringBuilder shown = new StringBuilder();
            long deadline = System.currentTimeMillis() + 30000;
            // Rebuilds the id string from the Feed rows on each pass; a missing, repeated or moved
            // post cannot match, for example a doubled first post gives 161|161|.
            while (!"161|162|163|164|".equals(shown.toString()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                shown.setLength(0);
                for (int p = 0; p < adapter.getCount(); p++)
                    if (adapter.getItem(p) instanceof Feed)
                        shown.append(((Feed) adapter.getItem(p)).topic.topicBase.topicId).append('|');
            }
            // The failure message names the open that failed.
            assertEquals("open " + open, "161|162|163|164|", shown.toString());
        }
    }

    /** Home opened on Discover: a tap on the recommended channel's row, where it shows, opens its page. */
    private static ChannelHomeActivity openFromDiscover(String channel) throws Exception {
        // Opens Home on Discover through DiscoverFragmentTest.discover, passing the channel name
        // between bars and an empty StringBuilder.
        HomeActivity home = DiscoverFragmentTest.discover(new String[] {"|" + channel + "|"}, new StringBuilder());
        View root = home.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.f8)).getInnerListView();
        // discover() laid the tab out tall: back to the window's size, then scrolled until the row shows
        list.getRootView().requestLayout();
        ArrayList<View> row = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Loops until exactly one view with the name is found, it is in reach and no layout is
        // pending; it scrolls 100 px only when that one row is found but out of reach.
        while (!(row.size() == 1 && Finger.inReach(list, row.get(0)) && !root.isLayoutRequested()) && System.currentTimeMillis() < deadline) {
            if (row.size() == 1 && !Finger.inReach(list, row.get(0)))
                list.scrollListBy(100);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            row.clear();
            list.findViewsWithText(row, channel, View.FIND_VIEWS_WITH_TEXT);
        }
        // The tap makes Home start the channel page, and that intent is then built into a
        // ChannelHomeActivity.
        tap(root, row.get(0));
        return Robolectric.buildActivity(ChannelHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** How many of the list's rows are posts. */
    private static int postsIn(ListView list) {
        int posts = 0;
        // Counts adapter items, whether they are on screen or not.
        for (int p = 0; p < list.getAdapter().getCount(); p++)
            if (list.getAdapter().getItem(p) instanceof Feed)
                posts++;
        return posts;
    }

    /** Channel id's header (1212) and one post (1000), in a channel the reader owns. */
    private static void registerAnOwnedChannel(long id) {
        TGetPindaoHeaderInfoRsp header = new TGetPindaoHeaderInfoRsp();
        header.pindaoId = id;
        header.contentType = ChannelInfo.CONTENT_TYPE_PICTEXT;
        header.extraInfos = new HashMap<String, String>();
        server.register(1212, header);
        TGetPindaoFeedsRsp feeds = aPost();
        // the reader (a signed-out reader's id is 0) owns the channel
        feeds.pindao_role_info = new TPindaoRoleInfo();
        server.register(1000, feeds);
    }

    /** The post's menu button, once the post has come and the list has scrolled to its row (laid out at 480x800). */
    private static View thePostsMenu(ChannelHomeActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        ListView list = activity.getListView().getInnerListView();
        View menu = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (menu == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Selects each Feed position in turn, ending on the last, so the list brings that row
            // into view.
            for (int p = 0; p < list.getAdapter().getCount(); p++)
                if (list.getAdapter().getItem(p) instanceof Feed)
                    list.setSelection(p);
            // Measures and lays out the decor view at exactly 480x800, so the selected row exists
            // as a child and findViewById can reach its ajw view.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            menu = root.findViewById(R.id.ajw);
        }
        // Returns null if the deadline passes without a menu.
        return menu;
    }

    /** One text post whose link opens its page. */
    private static TGetPindaoFeedsRsp aPost() {
        TGetPindaoFeedsRsp feeds = new TGetPindaoFeedsRsp();
        feeds.feeds_item = new ArrayList<TFeedsItem>();
        // One post, id 31, whose text is a post.
        feeds.feeds_item.add(aPost(31, "a post"));
        feeds.next_index = -1;
        return feeds;
    }

    /**
     * Nests the text post's bytes into the topic's type_content, and the topic's bytes into the
     * feed item's content. The jump url carries the id, and channel_content holds an empty
     * TTopicPindao.
     */
    private static TFeedsItem aPost(long id, String words) {
        TPictextInfoV2 text = new TPictextInfoV2();
        text.text = words;
        text.pic_list = new ArrayList<TPicItem>();
        TTopicInfo topic = new TTopicInfo();
        topic.base_info = new TTopicBaseInfo();
        topic.base_info.topic_id = id;
        topic.base_info.type_content = text.toByteArray();
        topic.base_info.user = new TUserInfo();
        topic.extra_info = new TTopicExtraInfo();
        topic.extra_info.jump_url = "gbapp://channel/detail?id=" + id;
        topic.extra_info.channel_content = new TTopicPindao().toByteArray();
        TFeedsItem item = new TFeedsItem();
        item.content = topic.toByteArray();
        return item;
    }
}
