/*
 * Opens HomeActivity on the personal tab by passing show_my_page 4 and finds the tab's fragment
 * under tag 4, against a local WnsTestServer whose replies each test registers or refuses. Each
 * test signs in an account or logs out. Most then tap rows through Finger, take the Intent the tab
 * started from the shadow and build that screen themselves, polling the main looper every 20 ms at
 * a 480x800 layout until an expected text shows or a deadline passes. Beyond the views, the tests
 * check state held elsewhere: FollowManager's cached lists, the current user's gender code and
 * whether the channel screen is finishing.
 */
package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.FollowUserItem;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;
import com.tencent.gamebible.jce.GameBible.TGetBeFollowUserListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TGetFollowUserListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserCreatedPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserJoinedPindaoListRsp;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameFileInfo;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;
import com.tencent.gamebible.personalcenter.comment.PersonalCommentActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal centre tab: its header shows the profile (107), the mood line readable; when a request of the page fails,
 * the header falls back to the profile it keeps, nickname and all.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragment2Test {
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theHeaderKeepsTheNicknameWhenTheProfileCannotBeReloaded() throws Exception {
        // The profile for account 1001 gives the nickname Neo and the mood happy, the values the
        // header must show before the reload fails.
        TestAccount.signIn(1001);
        TGetUserInfoRsp profile = new TGetUserInfoRsp();
        profile.user_info = new TUserInfo();
        profile.user_info.uid = 1001;
        profile.user_info.user_name = "Neo";
        profile.user_info.mood = "happy";
        server.register(107, profile);
        final List<Integer> failures = new ArrayList<Integer>();
        // The observer records the what of each event it receives on person_other; the list
        // filling after the refusal is the test's signal that the failed reload was handled.
        EventCenter.getInstance().addObserver(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                failures.add(event.what);
            }
        }, "person_other", 2);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup();
        // The fragment is looked up under tag 4, the value passed as show_my_page; any other tag
        // gives null, and the loop below throws.
        PersonalCenterFragment2 page = (PersonalCenterFragment2) home.get().getSupportFragmentManager().findFragmentByTag("4");
        long deadline = System.currentTimeMillis() + 30000;
        // Waits up to 30 s for Neo, so the check after the failed reload starts from a loaded
        // nickname.
        while (!"Neo".equals(page.nickNameView.getText().toString()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the mood line reads on the first background behind it
        TextView mood = (TextView) page.getView().findViewById(R.id.v4);
        View behind = mood;
        // Skips any view whose background is not a ColorDrawable or whose colour has alpha below
        // 255, since a translucent layer is not the colour the text is seen on; if no ancestor
        // qualifies, the climb runs off the top of the tree and fails.
        while (!(behind.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) behind.getBackground()).getColor()) < 255) {
            behind = (View) behind.getParent();
        }
        assertEquals("happy", mood.getText().toString());
        TextOnItsBackgroundTest.assertReads(mood, ((ColorDrawable) behind.getBackground()).getColor());
        // back to the app: the page reloads, and every request of it fails now
        server.refuse(107, 500);
        // Cleared before the pause and resume, so only events from this reload end the wait below.
        failures.clear();
        home.pause().resume();
        deadline = System.currentTimeMillis() + 30000;
        while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the event, so any header update queued behind it runs before the
        // nickname is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Neo", page.nickNameView.getText().toString());
    }

    /** Following and Fans, opened by a tap on their rows, list the server's users, and the lists are cached for the next opening. */
    @Test
    public void followingAndFansListTheirUsersAndAreCached() throws Exception {
        TestAccount.signIn(8641);
        TGetFollowUserListRsp following = new TGetFollowUserListRsp();
        // Account 8641 gets Ann and Bob as followed users under 864 and Cid and Dee as fans under
        // 863; the users helper numbers their uids from 8600.
        following.user_list = users("Ann", "Bob");
        server.register(864, following);
        TGetBeFollowUserListRsp fans = new TGetBeFollowUserListRsp();
        fans.user_list = users("Cid", "Dee");
        server.register(863, fans);
        server.register(866, new THasNewFansRsp()); // the fans list marks its fans read
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        View root = home.getWindow().getDecorView();
        // Laid out so the rows have positions for Finger's taps.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // Each list is checked twice: once as shown on its screen, and once as FollowManager keeps
        // it for 8641, which shows the reply was cached under that account.
        assertEquals("[Ann, Bob]", openList(root, R.id.v_, home, "Bob"));
        assertEquals("[Ann, Bob]", names(FollowManager.getInstance().getFollowList(8641)));
        assertEquals("[Cid, Dee]", openList(root, R.id.v5, home, "Dee"));
        assertEquals("[Cid, Dee]", names(FollowManager.getInstance().getFansList(8641)));
    }

    /** A finger's tap on the row opens the list; the names it shows once the reply and its caching are through. */
    private static String openList(View root, int row, HomeActivity home, String last) throws Exception {
        // The last tap is forgotten before each tap, so the second call of openList starts like
        // the first.
        Finger.forgetTheLastTap();
        Finger.tap(root, root.findViewById(row));
        // The Intent the row started is captured and built into a FollowListActivity here, and
        // that activity's window is the one searched.
        View list = Robolectric.buildActivity(FollowListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits for the last expected name, so the whole list has arrived before the names are
        // read.
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.findViewsWithText(found, last, View.FIND_VIEWS_WITH_TEXT);
        }
        Thread.sleep(500);
        ArrayList<String> shown = new ArrayList<String>();
        // All four names are looked for on every list, so a list that also showed the other list's
        // users would read as more than two names and fail.
        for (String name : new String[] {"Ann", "Bob", "Cid", "Dee"}) {
            found.clear();
            list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                shown.add(name);
            }
        }
        return shown.toString();
    }

    /** Logged out, the login button stands under the header in the window, and the rows down to Setting can be reached. */
    @Test
    public void theLoginButtonAndTheRowsAreInReach() throws Exception {
        // Logged out before the page is built, so it opens in its logged-out state.
        LoginManager.getInstance().logout();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View login = root.findViewById(R.id.ts);
        int[] at = new int[2];
        login.getLocationInWindow(at);
        // ts must have a height and end within the 800 px window, so it can be tapped without
        // scrolling; vt having a height shows it was laid out.
        assertTrue(login.getHeight() > 0 && at[1] + login.getHeight() <= 800);
        assertTrue(root.findViewById(R.id.vt).getHeight() > 0);

        login.performClick();
        // A click on ts must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A gender saved in the profile editor (its save callback posts event 2) shows beside the nickname and is kept in the account. */
    @Test
    public void aSavedGenderShowsAndIsKept() throws Exception {
        TestAccount.signIn(1001);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalCenterFragment2 page = (PersonalCenterFragment2) home.getSupportFragmentManager().findFragmentByTag("4");

        // The event is posted directly rather than through the editor. The value 1 is the gender
        // code the account must then hold, and index 2 of getCompoundDrawables is the right-hand
        // drawable, which must be set.
        EventCenter.getInstance().post("modify_persion_info", 2, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, LoginManager.getInstance().getCurrentUser().getGenderCode());
        assertTrue(page.nickNameView.getCompoundDrawables()[2] != null);
    }

    /** My comments, opened from the row, show my cached comments only: the next user, whose 2615 is refused, sees none of the last user's. */
    @Test
    public void myCommentsNeverShowTheLastUsersComments() throws Exception {
        // Account 4701 gets one comment under 2615 and must see it. Then 4702 signs in and 2615 is
        // refused with 105, so anything the second screen shows could only come from what 4701
        // left cached.
        TestAccount.signIn(4701);
        MyCommentInfo comment = new MyCommentInfo();
        comment.topic_info = new TTopicInfo();
        comment.topic_info.base_info = new TTopicBaseInfo();
        comment.topic_info.base_info.type = 3;
        comment.show_title = "Ann's check-in";
        TGetUserCommentListRsp comments = new TGetUserCommentListRsp();
        comments.comment_list = new ArrayList<MyCommentInfo>();
        comments.comment_list.add(comment);
        comments.next_index = -1;
        server.register(2615, comments);
        // 20 s for the first account to see its comment, only 2 s for the second, whose expected
        // count is zero.
        assertEquals(1, openComments(20000));
        TestAccount.signIn(4702);
        server.refuse(2615, 105);
        assertEquals(0, openComments(2000));
    }

    /** My channels, opened from the row, with none created (1201) or joined (1202): the page's message shows and its Discover channels button closes it. */
    @Test
    public void myChannelsWithNoneShowTheMessageAndAWorkingDiscoverButton() throws Exception {
        TestAccount.signIn(4711);
        TGetUserCreatedPindaoListRsp created = new TGetUserCreatedPindaoListRsp();
        created.vPindaoList = new ArrayList<TPindaoBaseInfo>();
        // Both the created and the joined lists come back empty, so the screen has no channel to
        // list.
        created.iNextIndex = -1;
        server.register(1201, created);
        TGetUserJoinedPindaoListRsp joined = new TGetUserJoinedPindaoListRsp();
        joined.vPindaoList = new ArrayList<TPindaoBaseInfo>();
        joined.iNextIndex = -1;
        server.register(1202, joined);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        Finger.forgetTheLastTap();
        Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.vn)); // 我的频道
        PersonalCenterChannelActivity channels = Robolectric.buildActivity(PersonalCenterChannelActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = channels.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 20000;
        // found is cleared on every pass, and the loop ends only once the button is both found and
        // shown, or after 20 s.
        while ((found.isEmpty() || !found.get(0).isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            found.clear();
            root.findViewsWithText(found, "Discover channels", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(found.get(0).isShown());
        ArrayList<View> message = new ArrayList<View>();
        root.findViewsWithText(message, channels.getString(R.string.mv), View.FIND_VIEWS_WITH_TEXT);
        // The message mv must also be shown, not just present.
        assertTrue(!message.isEmpty() && message.get(0).isShown());
        Finger.tap(root, found.get(0));
        // The tap on Discover channels must finish the channel screen.
        assertTrue(channels.isFinishing());
    }

    /** My three game file cards; back on the page (its reload) the server has one game file left: that card alone shows. */
    @Test
    public void fewerGameFilesOnReloadShowJustThose() throws Exception {
        TestAccount.signIn(5354);
        // Three cards load first. The reply is then replaced, and pause with resume makes the page
        // reload; shown waits up to 10 s for Moss Garden and checks once, with 0 ms, that Quill
        // Road is gone.
        server.register(5354, gameFiles("Ember Isle", "Quill Road", "Harrow"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup();
        View root = home.get().getWindow().getDecorView();
        assertEquals(1, PersonalCenterActivityTest.shown(root, "Harrow", 10000));
        server.register(5354, gameFiles("Moss Garden"));
        home.pause().resume();
        assertEquals(1, PersonalCenterActivityTest.shown(root, "Moss Garden", 10000));
        assertEquals(0, PersonalCenterActivityTest.shown(root, "Quill Road", 0));
    }

    private static TGetGameFileListRsp gameFiles(String... names) {
        // Each game has has_game_file 2 and an empty TMyGameFileInfo; unlike the followed-games
        // reply there is no count to set.
        TGetGameFileListRsp files = new TGetGameFileListRsp();
        files.user_info = new TUserInfo();
        files.follow_game_list = new ArrayList<TMyGameInfo>();
        for (String name : names) {
            TMyGameInfo game = new TMyGameInfo();
            game.game_name = name;
            game.has_game_file = 2;
            game.game_file = new TMyGameFileInfo();
            files.follow_game_list.add(game);
        }
        return files;
    }

    /** A tap on the comments row (vr) of the 我的 tab; how often Ann's check-in shows within the time given. */
    private static int openComments(long millis) throws Exception {
        // A fresh HomeActivity on each call, so the second account's tab is built anew; the count
        // is zero when Ann's check-in never shows before millis runs out.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        Finger.forgetTheLastTap();
        Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.vr));
        View list = Robolectric.buildActivity(PersonalCommentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + millis;
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.findViewsWithText(found, "Ann's check-in", View.FIND_VIEWS_WITH_TEXT);
        }
        Thread.sleep(500); // the reply's row is cached after it shows
        return found.size();
    }

    private static ArrayList<FollowUserItem> users(String... names) {
        ArrayList<FollowUserItem> users = new ArrayList<FollowUserItem>();
        for (String name : names) {
            FollowUserItem user = new FollowUserItem();
            // uids follow the list's size, so in each call the first user gets 8600 and the second
            // 8601; Ann and Cid therefore share 8600.
            user.uid = 8600 + users.size();
            user.user_name = name;
            users.add(user);
        }
        return users;
    }

    private static String names(List<FollowItem> items) {
        ArrayList<String> names = new ArrayList<String>();
        // A null list reads as empty and gives [], so a list that was never cached fails the
        // comparison instead of throwing.
        for (FollowItem item : items == null ? new ArrayList<FollowItem>() : items) {
            names.add(item.nickName);
        }
        return names.toString();
    }
}
