/*
 * Opens ChannelInfoActivity and the screens it starts, with every reply served by a local
 * WnsTestServer keyed by command number. Each test registers its replies, builds the activity with
 * a "channel_id" extra and polls waitUntil until a field or view shows that the replies were
 * handled. It then drives the page with Finger taps and drags or direct calls, and asserts on
 * fields, text, toasts and drawn pixels. The server is static, so a reply registered by one test
 * stays for the tests after it, whatever their order.
 */
package com.tencent.gamebible.channel.infopage;

import static com.tencent.gamebible.Finger.assertBesideItsLabel;
import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static com.tencent.gamebible.TextOnItsBackgroundTest.shownWord;
import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.dataview.ChannelDataViewActivity;
import com.tencent.gamebible.channel.feeds.views.ChartView;
import com.tencent.gamebible.channel.infopage.medal.ChannelMedalActivity;
import com.tencent.gamebible.channel.infopage.member.ChannelMembersActivity;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoSortUserListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsRsp;
import com.tencent.gamebible.jce.GameBible.TStatisticsItem;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTypeInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoAlarmClock;
import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserTodayScore;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Channel info and management: a signed-in user follows a channel from its info page (1210, then
 * the info again, 1204) and leaves it (1211), also from the foot of a page longer than the screen; a refused daily report change (1224) is undone; the
 * owner edits the channel introduction (1219).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelInfoActivityTest {
    /**
     * One server per class. Registrations are never cleared, which is why the switches test resets
     * 1224 in its finally block.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void signIn() {
        // AppContext is set up before each sign-in. User 1001 is the one the owner tests put in
        // creatorId.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TestAccount.signIn(1001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's background as drawn
    public void aUserFollowsAChannelFromItsInfoPageAndLeavesIt() throws Exception {
        // info(0, 10) means not followed, 10 members and userRankIndex 0.
        server.register(1204, info(0, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 5L);
        final ChannelInfoActivity activity = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo != null;
            }
        });
        assertEquals(activity.getString(R.string.ln), activity.mLikeBtn.getText().toString());
        // Checks that the label reads against the top-left pixel of its drawn background. The cast
        // fails if the background is not a bitmap. NATIVE graphics is what gives that bitmap real
        // pixels.
        assertReads(activity.mLikeBtn, ((BitmapDrawable) activity.mLikeBtn.getBackground()).getBitmap().getPixel(0, 0));

        server.register(1210, new TUpdatePindaoRsp());
        // The second 1204 reply differs from the first in userRankIndex, which is 3 instead of 0.
        // The wait below can therefore only pass once info has been fetched again after the
        // follow.
        server.register(1204, info(1, 11));
        activity.mLikeBtn.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo.userRankIndex == 3;
            }
        });
        assertEquals(activity.getString(R.string.j4), activity.mLikeBtn.getText().toString());
        assertTrue(activity.mMemberCount.getText().toString().contains("11"));

        // 1204 still answers with focusFlag 1. The wait on focusFlag 0 can only be met by how the
        // leave reply is handled, not by a fresh info.
        server.register(1211, new TUpdatePindaoRsp());
        activity.mLikeBtn.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo.focusFlag == 0;
            }
        });
        assertEquals(activity.getString(R.string.ln), activity.mLikeBtn.getText().toString());
    }

    /**
     * 480 by 800 dp at mdpi gives a 480 by 800 px window, too short for all the rows.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's background as drawn
    public void aFollowerScrollsALongPageToTheLeaveButtonAndLeaves() throws Exception {
        // a punch channel with a daily alarm, an invite code and live reminders (2056): more rows than fit
        TGetPindaoInfoRsp followed = info(1, 11);
        followed.contentType = 3;
        followed.alarmClock = new TPindaoAlarmClock();
        followed.alarmClock.enable = true;
        followed.inviteCode = "H5";
        followed.showInviteCodeFlag = 1;
        server.register(1204, followed);
        // An empty type-info reply is enough for the page to go on loading.
        server.register(2056, new TGetPindaoTypeInfoRsp());
        server.register(1211, new TUpdatePindaoRsp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 5L);
        final ChannelInfoActivity activity = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The live switch being shown is the sign that the longer layout is in place.
                return activity.channelInfo != null && activity.mLiveSwitchview.isShown();
            }
        });
        View root = activity.getWindow().getDecorView();
        // a finger drags the page up, then taps the button where it shows
        Finger.dragUp(root);
        int[] at = new int[2];
        activity.mLikeBtn.getLocationInWindow(at);
        // The button's bottom edge must fall inside the window after the drag. For example, a top
        // at 740 with a height of 48 gives 788, which is within 800.
        assertTrue(at[1] + activity.mLikeBtn.getHeight() <= root.getHeight());
        assertReads(activity.mLikeBtn, ((BitmapDrawable) activity.mLikeBtn.getBackground()).getBitmap().getPixel(0, 0));
        // A touch at the button's shown location, rather than performClick, so that the tap goes
        // through whatever covers that spot.
        Finger.touch(root, activity.mLikeBtn);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo.focusFlag == 0;
            }
        });
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the badge's background as drawn
    public void theMembersLevelBadgesReadInEachBand() throws Exception {
        server.register(1204, info(1, 3));
        TGetPindaoSortUserListRsp members = new TGetPindaoSortUserListRsp();
        members.iNextIndex = -1;
        members.vUserList = new ArrayList<TPindaoUserInfo>();
        // One member per level, 2, 6 and 10, with uids 9102, 9106 and 9110 and names m2, m6 and
        // m10.
        for (int level : new int[] {2, 6, 10}) {
            TPindaoUserInfo member = new TPindaoUserInfo();
            member.userInfo = new TUserInfo();
            member.userInfo.uid = 9100 + level;
            member.userInfo.user_name = "m" + level;
            member.iLevel = level;
            members.vUserList.add(member);
        }
        server.register(1206, members);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 9100L);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return info.channelInfo != null;
            }
        });
        Finger.forgetTheLastTap();
        // The tap starts the members screen. Its intent is read back below through
        // getNextStartedActivity.
        tap(info.getWindow().getDecorView(), info.findViewById(R.id.l9));
        // The saved list is merged into what is shown (an Add), so it must be read before the reply
        // is saved: ThreadPool's four workers are held while the list opens, then one is let go to
        // take the cache load, the reply and its saves in turn.
        final CountDownLatch held = new CountDownLatch(4), one = new CountDownLatch(1), rest = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            // Only the first job waits on one; the other three wait on rest. held reaches zero
            // only once all four are running.
            final CountDownLatch gate = i == 0 ? one : rest;
            ThreadPool.execute(() -> {
                held.countDown();
                try { gate.await(); } catch (InterruptedException e) { }
            });
        }
        final ArrayList<View> badges = new ArrayList<View>();
        try {
            assertTrue(held.await(10, TimeUnit.SECONDS));
            final ChannelMembersActivity list = Robolectric.buildActivity(ChannelMembersActivity.class,
                    shadowOf(info).getNextStartedActivity()).setup().get();
            // Frees a single worker while the other three stay blocked.
            one.countDown();
            waitUntil(() -> badgesOn(list, badges) >= 3);
            final CountDownLatch done = new CountDownLatch(1);
            ThreadPool.execute(done::countDown); // runs after the cache load and the saves
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly three badges, one per member, once the later work has run and the looper is
            // idle.
            assertEquals(3, badgesOn(list, badges));
        } finally {
            // Releases the three blocked jobs even when an assertion fails, so the pool is not
            // left held for later tests.
            rest.countDown();
        }
        for (View badge : badges) {
            Drawable fill = ((View) badge.getParent().getParent()).getBackground(); // the ChannelLevelView
            assertReads((TextView) badge, ((BitmapDrawable) fill).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pinned title as drawn over the rows
    public void theMembersPinnedTitleHidesTheRowsUnderItAfterADrag() throws Exception {
        TGetPindaoSortUserListRsp members = new TGetPindaoSortUserListRsp();
        members.iNextIndex = -1;
        members.vUserList = new ArrayList<TPindaoUserInfo>();
        // Twelve members, all at level 2 under one group tag, so that a single pinned title covers
        // the list.
        for (int i = 0; i < 12; i++) {
            TPindaoUserInfo member = new TPindaoUserInfo();
            member.userInfo = new TUserInfo();
            member.userInfo.uid = 9200 + i;
            member.userInfo.user_name = "p" + i;
            member.iLevel = 2;
            member.sLevelDesc = "Tadpole";
            member.sGroupTag = "Members";
            members.vUserList.add(member);
        }
        View root = openMembers(9200L, members).getWindow().getDecorView();
        TextView firstName = shownWord(root, "p0");
        // a finger drags the list up until the first member's row shows another member
        Finger.dragUp(root);
        // The list recycles rows, so the view that showed p0 now showing another name proves that
        // the list scrolled.
        assertTrue(firstName.isShown() && !"p0".equals(firstName.getText().toString()));

        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        View rows = firstName;
        while (!(rows instanceof ListView))
            rows = (View) rows.getParent(); // the list the rows are on, which draws the pinned title
        // The pinned title is read from a private field by name, so the field name must stay
        // pinnedHeader.
        View title = ReflectionHelpers.getField(rows, "pinnedHeader");
        Bitmap alone = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(alone));
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        at[0] += rows.getPaddingLeft();
        // The title drawn alone must match the full window shot pixel for pixel at the list's
        // position, offset by the list's left padding. Any difference means a row shows through.
        for (int x = 0; x < alone.getWidth(); x++)
            for (int y = 0; y < alone.getHeight(); y++)
                assertEquals("a row shows through the pinned title at " + x + "," + y,
                        Integer.toHexString(alone.getPixel(x, y)), Integer.toHexString(shot.getPixel(at[0] + x, at[1] + y)));
        TextView word = (TextView) title.findViewById(R.id.y0);
        assertEquals("Members", word.getText().toString());
        // One pixel inside the word's top-left corner is taken from the full shot, so the text is
        // checked against what is really drawn behind it.
        assertReads(word, shot.getPixel(at[0] + word.getLeft() + 1, at[1] + word.getTop() + 1));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnThePinnedMembersTitleOpensNoMembersMenuAndADragOnItScrolls() throws Exception {
        // the signed-in owner's list: 13 members in three groups
        TGetPindaoSortUserListRsp members = new TGetPindaoSortUserListRsp();
        members.iNextIndex = -1;
        members.bisPindaoOwner = true;
        members.vUserList = new ArrayList<TPindaoUserInfo>();
        for (int i = 0; i < 13; i++) {
            TPindaoUserInfo member = new TPindaoUserInfo();
            member.userInfo = new TUserInfo();
            member.userInfo.uid = 9300 + i;
            member.userInfo.user_name = "r" + i;
            // i below 4 is group 0 (r0 to r3), 4 to 6 is group 1, the managers (r4 to r6), and 7
            // to 12 is group 2 (r7 to r12). Only r0 is the owner.
            member.iGroupId = i < 4 ? 0 : i < 7 ? 1 : 2;
            member.sGroupTag = new String[] {"Owner", "Managers", "Members"}[member.iGroupId];
            member.bIsPindaoOwner = i == 0;
            member.bIsPindaoManager = member.iGroupId == 1;
            members.vUserList.add(member);
        }
        ChannelMembersActivity list = openMembers(9300L, members);
        View root = list.getWindow().getDecorView();
        View rows = shownWord(root, "r0");
        // the saved list can come after the reply and take the owner's buttons away: the menu's All shows the reply again
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS); return true; });
        ViewGroup bar = ReflectionHelpers.getField(list.getTitleBar(), "menuContainer");
        // The last child of the title bar's menu container is tapped to open the menu dialog.
        tap(root, bar.getChildAt(bar.getChildCount() - 1));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(menu, shownWord(menu, "All"));
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        Finger.dragUp(root);
        // One full frame is drawn before the title's size and the rows' positions are read.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        while (!(rows instanceof ListView))
            rows = (View) rows.getParent();
        View title = ReflectionHelpers.getField(rows, "pinnedHeader");
        // r4's Manage button lies under the pinned title (its middle within the title's height), r5's below it
        View under = ((ListView) rows).getChildAt(0).findViewById(R.id.o2), below = ((ListView) rows).getChildAt(1).findViewById(R.id.o2);
        int[] list0 = new int[2], at = new int[2];
        rows.getLocationInWindow(list0);
        under.getLocationInWindow(at);
        // The Manage button's vertical middle, taken relative to the list's top, lies above the
        // title's bottom edge. This means it is covered.
        assertTrue(at[1] + under.getHeight() / 2f - list0[1] < title.getHeight());
        tap(root, under);
        // The latest dialog is still the menu from before. A new member's menu would be the latest
        // one and would be showing.
        assertTrue("a member's menu opened from a tap on the title", !ShadowDialog.getLatestDialog().isShowing());
        tap(root, below);
        // Fails if the member's menu opened from the uncovered button lacks this string.
        shownWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.go));
        // a drag down that starts on the title scrolls the list as anywhere else
        int top = ((ListView) rows).getChildAt(0).getTop(), first = ((ListView) rows).getFirstVisiblePosition();
        // The drag starts at the title's middle height and moves 100 px down.
        Finger.drag(root, list0[1] + title.getHeight() / 2, list0[1] + title.getHeight() / 2 + 100);
        assertTrue("a drag from the title left the list where it was",
                first != ((ListView) rows).getFirstVisiblePosition() || top != ((ListView) rows).getChildAt(0).getTop());
    }

    @Test
    public void aMembersReplyWithoutABodyEndsTheListsRefresh() throws Exception {
        server.register(1204, info(1, 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 9400L);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(() -> info.channelInfo != null);
        server.refuse(1206, 0); // a success code with an empty body
        Finger.forgetTheLastTap();
        tap(info.getWindow().getDecorView(), info.findViewById(R.id.l9));
        ChannelMembersActivity list = Robolectric.buildActivity(ChannelMembersActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        BasePullToRefresh rows = (BasePullToRefresh) list.findViewById(R.id.o4);
        // waitUntil also asserts, so the test fails if the list is still refreshing after 30
        // seconds.
        waitUntil(() -> !rows.isRefreshing());
    }

    /** A follower at the top level, with no next-level score (1103), opens the channel's level page. */
    @Test
    public void aFollowerAtTheTopLevelOpensTheLevelPage() throws Exception {
        server.register(1204, info(1, 3));
        TGetUserPindaoScoreLevelInfoRsp top = new TGetUserPindaoScoreLevelInfoRsp();
        top.userInfo = new TUserInfo();
        top.vUserTodayScoreList = new ArrayList<TUserTodayScore>();
        top.iLevel = 10;
        top.iScore = 900;
        // With no next-level score, the level page is expected to show the score over zero, as in
        // 900/0 below.
        top.iNextLevelScore = 0;
        server.register(1103, top);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 9500L);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(() -> info.channelInfo != null && info.findViewById(R.id.lp).isShown());
        Finger.forgetTheLastTap();
        tap(info.getWindow().getDecorView(), info.findViewById(R.id.lp));
        ChannelMedalActivity medal = Robolectric.buildActivity(ChannelMedalActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        shownWord(medal.getWindow().getDecorView(), "900/0");
    }

    @Test
    public void aRefusedDailyReportChangePutsTheSwitchBack() throws Exception {
        TGetPindaoInfoRsp followed = info(1, 11);
        // No 1224 reply is registered here, or it was reset to a refusal, so the daily report
        // change is refused.
        followed.isEnableDaliyReport = false;
        server.register(1204, followed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 5L);
        final ChannelInfoActivity activity = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo != null;
            }
        });
        // The count taken before the change makes the wait below pass only on a toast shown after
        // it.
        final int toasts = ShadowToast.shownToastCount();
        activity.mDaylyMsgSwitchBtn.setChecked(true);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals(false, activity.mDaylyMsgSwitchBtn.isChecked());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void eachSwitchStandsBesideItsLabelAndToggles() throws Exception {
        TGetPindaoInfoRsp followed = info(1, 11);
        followed.contentType = 3;
        followed.alarmClock = new TPindaoAlarmClock();
        followed.alarmClock.enable = true;
        followed.isEnableDaliyReport = false;
        server.register(1204, followed);
        server.register(1224, new TUpdatePindaoRsp());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                    .putExtra("channel_id", 7L);
            final ChannelInfoActivity activity = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return activity.channelInfo != null && activity.mClockSwitchBtn.isShown();
                }
            });
            View root = activity.getWindow().getDecorView();
            assertBesideItsLabel(root, "Check-in alarm", activity.mClockSwitchBtn);
            assertBesideItsLabel(root, "Daily report", activity.mDaylyMsgSwitchBtn);

            // a finger drags the page up to the switches, then taps each where it shows
            long now = SystemClock.uptimeMillis();
            // A drag written out by hand: down at (240, 700), then eight moves 50 px apart up to y
            // 300, stamped 50 to 400 ms later, and up at 1000 ms. That is 400 px in all.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 700, 0));
            for (int y = 650; y >= 300; y -= 50)
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + 700 - y, MotionEvent.ACTION_MOVE, 240, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 240, 300, 0));
            shadowOf(Looper.getMainLooper()).idle();
            tap(root, activity.mClockSwitchBtn);
            // The alarm was enabled in the reply, so one tap turns the switch off with no reply
            // needed.
            assertEquals(false, activity.mClockSwitchBtn.isChecked());
            tap(root, activity.mDaylyMsgSwitchBtn);
            // This tap is answered by the registered 1224 reply. The wait passes once the info
            // itself records the report as on.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return activity.channelInfo.isEnableDaliyReport;
                }
            });
            assertTrue(activity.mDaylyMsgSwitchBtn.isChecked());
        } finally {
            // the other methods meet 1224 with no reply registered
            server.refuse(1224, WnsTestServer.NO_REPLY_REGISTERED);
        }
    }

    @Test
    public void theCreatorsLiveRemindersSwitchStandsBesideItsLabel() throws Exception {
        TGetPindaoInfoRsp own = info(1, 11);
        // The creator is the signed-in user, so the page shows the owner's controls.
        own.creatorId = 1001;
        server.register(1204, own);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 8L);
        final ChannelInfoActivity activity = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.channelInfo != null && activity.mLiveSwitchBtn.isShown();
            }
        });
        assertBesideItsLabel(activity.getWindow().getDecorView(), "Live reminders", activity.mLiveSwitchBtn);
    }

    @Test
    public void theOwnerEditsTheIntroductionAndABlankOneIsRefused() throws Exception {
        server.register(1219, new TUpdatePindaoRsp());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyIntroActivity.class)
                .putExtra("channel_id", 5L).putExtra("channel_intro", "old");
        final ModifyIntroActivity activity = Robolectric.buildActivity(ModifyIntroActivity.class, intent).setup().get();
        activity.introEdit.setText("   ");
        // onClick is called with null to submit. The blank text must give a toast and leave the
        // screen open.
        activity.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The introduction cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());

        activity.introEdit.setText("Play nice");
        activity.onClick(null);
        final ShadowActivity shadow = shadowOf(activity);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // On success the screen finishes with result code 2 and returns the new text in
        // "channel_intro".
        assertEquals(2, shadow.getResultCode());
        assertEquals("Play nice", shadow.getResultIntent().getStringExtra("channel_intro"));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void theOwnersIntroCounterCountsTo140() throws Exception {
        TGetPindaoInfoRsp own = info(1, 11);
        own.creatorId = 1001;
        server.register(1204, own);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 16L);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return info.channelInfo != null && info.mChannelIntroLayout.hasOnClickListeners();
            }
        });
        tap(info.getWindow().getDecorView(), info.mChannelIntroLayout);
        Intent opened = shadowOf(info).getNextStartedActivity();
        ModifyIntroActivity editor = Robolectric.buildActivity(ModifyIntroActivity.class, opened).setup().get();
        // 105 null chars are turned into 105 letter a's, so the counter reads 105 of 140.
        editor.introEdit.setText(new String(new char[105]).replace('\0', 'a'));
        assertEquals("105/140", editor.countText.getText().toString());
    }

    /** The creator opens the data of a channel one day old (5301): its curves, one point each, draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDataOfAChannelOneDayOldDraws() throws Exception {
        TGetPindaoInfoRsp own = info(1, 11);
        own.creatorId = 1001;
        server.register(1204, own);
        TStatisticsItem day = new TStatisticsItem();
        day.sDate = "12-17";
        day.iIncrement = 3;
        TGetPindaoStatisticsRsp data = new TGetPindaoStatisticsRsp();
        data.vecData = new ArrayList<TStatisticsItem>();
        data.vecData.add(day);
        server.register(5301, data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", 18L);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(() -> info.channelInfo != null && info.findViewById(R.id.lk).hasOnClickListeners());
        Finger.forgetTheLastTap();
        tap(info.getWindow().getDecorView(), info.findViewById(R.id.lk));
        final ChannelDataViewActivity screen = Robolectric.buildActivity(ChannelDataViewActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        waitUntil(() -> charts(screen.getWindow().getDecorView()) > 0);
        View root = screen.getWindow().getDecorView();
        // The test passes if drawing a chart from a single point throws nothing.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Counts ChartViews depth first: 1 for the view itself if it is one, plus the counts of all
     * its children.
     */
    private static int charts(View view) {
        int n = view instanceof ChartView ? 1 : 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                n += charts(((ViewGroup) view).getChildAt(i));
        return n;
    }

    private static TGetPindaoInfoRsp info(int focusFlag, int members) {
        TGetPindaoInfoRsp info = new TGetPindaoInfoRsp();
        info.pindaoName = "Heroes";
        // 2002 is not the signed-in 1001, so by default the user is not the creator.
        info.creatorId = 2002;
        info.creatorNickName = "owner";
        info.creatorHeadUrl = "";
        info.focusFlag = focusFlag;
        info.pindaoUserCount = members;
        // A follower is given rank 3 and a non-follower rank 0. The follow test waits on this
        // difference.
        info.userRankIndex = focusFlag == 1 ? 3 : 0;
        info.vRankInfoList = new ArrayList<TPindaoRankInfo>();
        info.isPindaoManager = false;
        return info;
    }

    /** Channel info (1204) opened, its members row tapped, and the members list it starts (1206). */
    private static ChannelMembersActivity openMembers(long channel, TGetPindaoSortUserListRsp members) throws Exception {
        // The info's member count is set to the list's size.
        server.register(1204, info(1, members.vUserList.size()));
        server.register(1206, members);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelInfoActivity.class)
                .putExtra("channel_id", channel);
        final ChannelInfoActivity info = Robolectric.buildActivity(ChannelInfoActivity.class, intent).setup().get();
        waitUntil(() -> info.channelInfo != null);
        Finger.forgetTheLastTap();
        tap(info.getWindow().getDecorView(), info.findViewById(R.id.l9));
        return Robolectric.buildActivity(ChannelMembersActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    private static int badgesOn(ChannelMembersActivity list, ArrayList<View> badges) {
        badges.clear();
        // Refills the list with every view whose text contains "Lv". Android matches this ignoring
        // case.
        list.getWindow().getDecorView().findViewsWithText(badges, "Lv", View.FIND_VIEWS_WITH_TEXT);
        return badges.size();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        // Up to 30 seconds of wall time. Each turn runs the main looper and sleeps 20 ms so that
        // the server and pool threads can answer.
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked again here, so a timeout fails the test. The condition is
        // always called at least twice.
        assertTrue(condition.call());
    }
}
