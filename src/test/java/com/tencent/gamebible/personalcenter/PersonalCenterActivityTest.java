/*
 * Drives PersonalCenterActivity for user 77 against a local WnsTestServer. Before each test,
 * account 1001 signs in and the profile reply for command 107 is registered; each test then
 * registers the replies it needs among followed games (255), game files (5354) and joined channels
 * (1202). openProfile builds the page, waits for a text that proves the reply landed, then waits
 * for the main looper to stay quiet so later taps hit a settled layout. shown polls for a text the
 * same way. Taps and drags go through Finger, and the next screen is checked from the Intent
 * recorded on the shadow rather than launched.
 */
package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserJoinedPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameFileInfo;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoBaseInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.UserFollowTagInfo;
import com.tencent.gamebible.personalcenter.channel.otherchannel.OtherPersonChannelViewController;
import com.tencent.gamebible.personalcenter.gamefile.GameFileDetailActivity;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;
import com.tencent.gamebible.personalcenter.label.GameFileListActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Another user's profile (107) with the games the user follows (255) and the user's game files (5354), on a
 * 480 px wide screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterActivityTest {
    private static WnsTestServer server;

    /**
     * One server serves every test in the class; its address goes into the system property before
     * any activity is built, so the page's client connects to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void forgetTheLastTap() throws Exception {
        // Called before each test, so each test's first tap starts without an earlier test's last
        // tap.
        Finger.forgetTheLastTap();
    }

    @Before
    public void signIn() {
        // AppContext is initialised with the Robolectric application before the sign-in. The
        // profile registered here belongs to user 77, the id openProfile puts in the Intent, and
        // gives the page its header name.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TestAccount.signIn(1001);
        TGetUserInfoRsp profile = new TGetUserInfoRsp();
        profile.user_info = new TUserInfo();
        profile.user_info.uid = 77;
        profile.user_info.user_name = "Sedge Warbler";
        server.register(107, profile);
    }

    /** All four followed games stand side by side on the screen, and a tap on the fourth opens that game. */
    @Test
    public void aTapOnTheFourthFollowedGameOpensIt() throws Exception {
        // Game ids run 500 to 503, so Tidewater, the fourth, has id 503; num is 4 to match the
        // list, and openProfile waits for the text ( 4 ) before any check.
        TGetUserFollowGameTagListRsp games = new TGetUserFollowGameTagListRsp();
        games.tag_list = new ArrayList<UserFollowTagInfo>();
        String[] names = {"Ash and Salt", "Frogs", "Lantern Keep", "Tidewater"};
        for (int i = 0; i < 4; i++) {
            UserFollowTagInfo game = new UserFollowTagInfo();
            game.game_id = 500 + i;
            game.tag_name = names[i];
            games.tag_list.add(game);
        }
        games.num = 4;
        server.register(255, games);

        PersonalCenterActivity activity = openProfile("( 4 )");
        View root = activity.getWindow().getDecorView();

        ArrayList<View> fourth = new ArrayList<View>();
        root.findViewsWithText(fourth, "Tidewater", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, fourth.size());
        int[] at = new int[2];
        // The left edge from getLocationInWindow plus the width must not pass 480, so the fourth
        // game lies wholly inside the window rather than off its right side.
        fourth.get(0).getLocationInWindow(at);
        assertTrue(at[0] + fourth.get(0).getWidth() <= 480);
        Finger.tap(activity.getWindow().getDecorView(), fourth.get(0));

        // The Intent is read from the shadow rather than started; its KEY_GAME_ID must equal 503,
        // the id of the tapped game, and the default 0 comes back if the extra is absent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(503L, opened.getLongExtra("KEY_GAME_ID", 0));
    }

    /** A user who follows no games: the followed games section shows its empty state. */
    @Test
    public void noFollowedGamesShowTheEmptyState() throws Exception {
        TGetUserFollowGameTagListRsp games = new TGetUserFollowGameTagListRsp();
        games.tag_list = new ArrayList<UserFollowTagInfo>();
        server.register(255, games);

        // With no games there is no count text to wait for, so openProfile waits for the section
        // title string nt instead.
        PersonalCenterActivity activity = openProfile(RuntimeEnvironment.getApplication().getString(R.string.nt));
        ArrayList<View> title = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(title, activity.getString(R.string.nt), View.FIND_VIEWS_WITH_TEXT);
        // Two getParent calls climb from the title to its section, and es is looked up only inside
        // that section, so a view with the same id elsewhere on the page cannot pass the check.
        View section = (View) title.get(0).getParent().getParent();
        assertEquals(View.VISIBLE, section.findViewById(R.id.es).getVisibility());
    }

    /** Three followed games, then a pull down brings one: that game alone shows. */
    @Test
    public void fewerFollowedGamesOnReloadShowJustThose() throws Exception {
        server.register(255, followed("Ember Isle", "Quill Road", "Harrow"));
        PersonalCenterActivity activity = openProfile("Harrow");
        // The reply is replaced after the page has loaded three games, so only the reload answers
        // with Moss Garden; the drag from y 200 to 700 pulls the page down to start that reload.
        server.register(255, followed("Moss Garden"));
        View root = activity.getWindow().getDecorView();
        Finger.drag(root, 200, 700);
        Thread.sleep(1000); // the reply lands
        // Up to 10 s for the new game, then a zero-millis call, which still makes one pass, to
        // check that Quill Road from the first load no longer shows.
        assertEquals(1, shown(root, "Moss Garden", 10000));
        assertEquals(0, shown(root, "Quill Road", 0));
    }

    /** Two followed games, both unfollowed since: a pull down brings none, and the count of two goes. */
    @Test
    public void noFollowedGamesLeftOnReloadCountNone() throws Exception {
        server.register(255, followed("Ember Isle", "Harrow"));
        PersonalCenterActivity activity = openProfile("Harrow");
        // The empty reply from followed() has num 0, so after the pull the text ( 2 ) from the
        // first load must be gone after a single pass.
        server.register(255, followed());
        View root = activity.getWindow().getDecorView();
        Finger.drag(root, 200, 700);
        Thread.sleep(1000); // the reply lands
        assertEquals(0, shown(root, "( 2 )", 0));
    }

    /** Another person's joined channels (1202), as a section of the page: the server's channels show. */
    @Test
    public void theJoinedChannelsFromTheServerShow() throws Exception {
        TGetUserJoinedPindaoListRsp joined = new TGetUserJoinedPindaoListRsp();
        joined.vPindaoList = new ArrayList<TPindaoBaseInfo>();
        joined.vPindaoList.add(new TPindaoBaseInfo());
        joined.vPindaoList.get(0).sName = "Reed Harbour";
        joined.iNextIndex = -1;
        server.register(1202, joined);
        server.register(255, followed("Harrow"));
        PersonalCenterActivity activity = openProfile("Harrow");
        // The channel controller is added only after the profile has loaded; shown then waits up
        // to 10 s for its reply and the channel's name to be laid out.
        activity.addDataSource(new OtherPersonChannelViewController());
        assertEquals(1, shown(activity.getWindow().getDecorView(), "Reed Harbour", 10000));
    }

    /** How many views show the text, once one does or the time given has passed; laid out at 480x800. */
    static int shown(View root, String text, long millis) throws Exception {
        // found is not cleared between passes, which does no harm because the loop stops at the
        // first pass that finds anything. The do-while runs at least once, so with millis 0 the
        // caller still gets one fresh layout and count, which is how absence is checked.
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        } while (found.isEmpty() && System.currentTimeMillis() < deadline);
        return found.size();
    }

    /**
     * Only tag_name is set on each game, and num equals the number of names; with no names the
     * list is empty and num is 0.
     */
    private static TGetUserFollowGameTagListRsp followed(String... names) {
        TGetUserFollowGameTagListRsp games = new TGetUserFollowGameTagListRsp();
        games.tag_list = new ArrayList<UserFollowTagInfo>();
        for (String name : names) {
            UserFollowTagInfo game = new UserFollowTagInfo();
            game.tag_name = name;
            games.tag_list.add(game);
        }
        games.num = names.length;
        return games;
    }

    /** The third game file card shows its whole name, and a tap on the name opens that file. */
    @Test
    public void aTapOnTheThirdGameFileCardsNameOpensItsFile() throws Exception {
        TGetGameFileListRsp files = new TGetGameFileListRsp();
        files.user_info = new TUserInfo();
        files.follow_game_list = new ArrayList<TMyGameInfo>();
        // Each game gets has_game_file 2 and an empty TMyGameFileInfo; three games make
        // openProfile wait for the text ( 3 ).
        for (String name : new String[] {"Ash and Salt", "Frogs", "Lantern Keep"}) {
            TMyGameInfo game = new TMyGameInfo();
            game.game_name = name;
            game.has_game_file = 2;
            game.game_file = new TMyGameFileInfo();
            files.follow_game_list.add(game);
        }
        server.register(5354, files);

        PersonalCenterActivity activity = openProfile("( 3 )");
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Lantern Keep", View.FIND_VIEWS_WITH_TEXT);
        TextView name = null;
        // The name can show in more than one view, so only the one with id ft is kept; if none has
        // it, name stays null and the line-count check throws NullPointerException.
        for (View view : found) {
            if (view.getId() == R.id.ft) {
                name = (TextView) view;
            }
        }
        // the whole name stands on its one line
        assertEquals(1, name.getLayout().getLineCount());
        Finger.tap(activity.getWindow().getDecorView(), name);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameFileDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened file travels as a serialised MyGameFileInfo under game_file_list, and its
        // game name shows which card was tapped.
        assertEquals("Lantern Keep", ((MyGameFileInfo) opened.getSerializableExtra("game_file_list")).tMyGameInfo.game_name);
    }

    /** With six game files the sixth card is the way to the whole list: it shows a word, and a tap on it opens the list. */
    @Test
    public void theSixthGameFileCardOpensTheWholeList() throws Exception {
        TGetGameFileListRsp files = new TGetGameFileListRsp();
        files.user_info = new TUserInfo();
        files.follow_game_list = new ArrayList<TMyGameInfo>();
        for (int i = 1; i <= 6; i++) {
            TMyGameInfo game = new TMyGameInfo();
            game.game_name = "Game " + i;
            game.has_game_file = 2;
            game.game_file = new TMyGameFileInfo();
            files.follow_game_list.add(game);
        }
        server.register(5354, files);

        PersonalCenterActivity activity = openProfile("( 6 )");
        View root = activity.getWindow().getDecorView();
        ((RecyclerView) root.findViewById(R.id.u6)).scrollBy(1000, 0);
        // u6 has just been scrolled 1000 px sideways to bring the last card into view, and the
        // window is laid out again so that card has a position before it is searched and tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ArrayList<View> all = new ArrayList<View>();
        root.findViewsWithText(all, "All", View.FIND_VIEWS_WITH_TEXT);
        // Only one view may read All, so the tap has a single target.
        assertEquals(1, all.size());
        Finger.tap(activity.getWindow().getDecorView(), all.get(0));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameFileListActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** User 1001 opens user 77's profile and waits until the text shown appears; laid out at 480x800. */
    private static PersonalCenterActivity openProfile(String shown) throws Exception {
        // user_id must be a long extra; 77 matches the uid of the profile registered under 107.
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", 77L)).setup().get();
        View root = activity.getWindow().getDecorView();
        // the page starts its load 200 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ArrayList<View> count = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Polls every 20 ms, idling the looper and laying out again on each pass, until the text
        // shows or 30 s pass; the same deadline also bounds the quiet wait below.
        while (count.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.findViewsWithText(count, shown, View.FIND_VIEWS_WITH_TEXT);
        }
        // the page's other replies (2008, 2614) lay the list out again as they land, which drops a tap
        // made in between: let them land, until the main thread has had nothing to do for 300 ms
        long quiet = System.currentTimeMillis();
        // quiet is reset each time the looper had work, so the loop ends after 300 ms with nothing
        // run, or at the shared deadline if work keeps arriving.
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        // A last layout, so the returned page's views have positions from after every reply.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return activity;
    }
}
