/*
 * Tests the settings screen with Robolectric against a local WnsTestServer, whose address is set
 * before any activity is built. The first test registers an empty reply for command 701 and opens
 * Settings. It polls the main looper until the command is logged and the screen has reacted, then
 * lays out the window, clicks the clear-cache row and polls again. The second test goes from Home
 * through Settings, logout and a WeChat login with replies for commands 104 and 105, then returns
 * to Home and checks which tab page is visible.
 */
package com.tencent.gamebible.personalcenter;

import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TBodyGetWeChatAccessTokenRsp;
import com.tencent.gamebible.jce.GameBible.TBodyLoginBy3rdAccountV2Rsp;
import com.tencent.gamebible.jce.GameBible.TGetPushConifgStatusRsp;
import com.tencent.gamebible.jce.GameBible.TThirdAccountInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LogoutActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.gamebible.wxapi.WXEntryActivity;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceHelper;

/**
 * Settings (job 23): the screen asks the server stand-in for the push setting (701), keeps it and
 * hides the notification row when pushes are off; the rows show their words; the clear-cache row empties
 * the cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * One server is shared by both tests; each registers its replies before building the activity
     * that sends the matching command.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // The client gets this server's address through the system property, so every command the
        // tests send lands here and shows in the server's command log.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pushesOffHideTheNotificationRowAndClearCacheEmptiesTheCache() throws Exception {
        // The reply's fields stay at their defaults, and the loop below expects the screen to
        // respond by storing 0 for messageTipStatus and hiding the row.
        server.register(701, new TGetPushConifgStatusRsp());
        // The file is put into the app's cache folder before the screen opens, so the clear-cache
        // click has something to delete; createNewFile returns false if the file already exists,
        // which fails the test here.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The reply arrives on another thread, so the loop idles the main looper and sleeps 20 ms
        // per turn for up to 30 seconds; it waits until the command is logged, the row is GONE and
        // the stored status is 0. The default of 1 passed to getInt keeps the loop going while
        // nothing has been written.
        long deadline = System.currentTimeMillis() + 30000;
        while ((!server.commands().contains("GameBible/701") || activity.settingMessageLayout.getVisibility() != View.GONE
                || PreferenceHelper.getNamedPreferences(activity, "SettingActivity").getInt("messageTipStatus", 1) != 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The loop can also end at the deadline, so these asserts repeat its conditions; a timeout
        // then fails here instead of passing unnoticed.
        assertEquals(View.GONE, activity.settingMessageLayout.getVisibility());
        assertEquals(0, PreferenceHelper.getNamedPreferences(activity, "SettingActivity").getInt("messageTipStatus", 1));
        View root = activity.getWindow().getDecorView();
        // Robolectric gives the window no size, so the decor view is measured and laid out at
        // 480x800 to give the rows real heights before rowWords checks them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // rowWords adds a bar after each row it keeps, so the three rows give three bars; a row of
        // zero height would drop out and shorten the string.
        assertEquals("Profile|Clear cache|About|", rowWords(activity.userInfoLayout, activity.relativeClearCache, activity.relativeAbout));

        activity.relativeClearCache.performClick();
        // the cache is cleared on a pool thread, which then posts the toast and label 300 ms later
        deadline = System.currentTimeMillis() + 30000;
        // This loop waits until the file is gone, the latest toast is string hh and the size label
        // reads 0KB. idleFor moves the looper clock 50 ms per turn so the delayed post falls due.
        while ((cached.exists() || !activity.getString(R.string.hh).equals(ShadowToast.getTextOfLatestToast())
                || !"0KB".contentEquals(activity.cacheSizeTextView.getText())) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.hh), ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", activity.cacheSizeTextView.getText().toString());
    }

    /** 我的 → Settings → log out → Log in again → sign in; back on Home, 首页 shows and each tab tap switches. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void loggingInAgainFromSettingsLeavesHomeOnItsFirstPage() throws Exception {
        // The test signs in as uid 2301, the same uid the later login reply carries.
        TestAccount.signIn(2301);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View homeRoot = home.get().getWindow().getDecorView();
        // Finger's memory of the last tap is reset before this test's first tap.
        Finger.forgetTheLastTap();
        tap(homeRoot, homeRoot.findViewById(R.id.gx)); // 我的
        tap(homeRoot, homeRoot.findViewById(R.id.vt)); // Setting
        // Robolectric records started activities but does not start them, so the intent from Home
        // is read from its shadow and Settings is built from it by hand; each later screen is
        // built the same way.
        Intent settings = shadowOf(home.get()).getNextStartedActivity();
        // Home goes through pause, stop and state save as a covered activity would, so the later
        // restart and resume replay the way back.
        home.pause().stop().saveInstanceState(new Bundle()); // covered by Settings
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class, settings).setup();
        tap(setting.get().getWindow().getDecorView(), setting.get().loginOutButton);
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class,
                shadowOf(setting.get()).getNextStartedActivity()).setup().get();
        // The dialog the logout screen showed is taken as the latest one Robolectric tracked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), dialog.findViewById(R.id.a4a)); // Log in again

        // signed in again through WeChat, a registered user
        TBodyGetWeChatAccessTokenRsp token = new TBodyGetWeChatAccessTokenRsp();
        // The replies for commands 104 and 105 are registered after logout and before the login
        // screen is built.
        token.access_token = "wx-token";
        token.openid = "wx-open-id";
        server.register(104, token);
        TBodyLoginBy3rdAccountV2Rsp login = new TBodyLoginBy3rdAccountV2Rsp();
        // hasReg true with uid 2301 makes the reply a login of the same registered user that
        // signed in at the start.
        login.hasReg = true;
        login.loginType = 2;
        login.uid = 2301;
        login.accessToken = new byte[] {1, 2, 3};
        login.userInfo = new TUserInfo();
        login.stThirdAccountInfo = new TThirdAccountInfo();
        server.register(105, login);
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, shadowOf(logout).getNextStartedActivity()).setup().get();
        tap(signIn.getWindow().getDecorView(), signIn.findViewById(R.id.a45));
        // The intent started by the login tap is read from the application's shadow, not the login
        // activity's, and is built as WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        long deadline = System.currentTimeMillis() + 30000;
        // The sign-in counts as done when the login screen finishes; if the 30-second deadline
        // passes first, the isLoggedIn assert catches it.
        while (!signIn.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(LoginManager.getInstance().isLoggedIn());

        // back from Settings to Home
        setting.pause().stop().destroy();
        // Settings is destroyed before Home restarts, as it would be when the user goes back from
        // Settings; idling the looper lets posted work run before the page is read.
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Home must show the page tagged "0" with the 首页 tab selected, then "2" after a tap on 发现,
        // and "0" again after a tap back on 首页.
        assertEquals("0", shownPage(home.get()));
        assertTrue(homeRoot.findViewById(R.id.gs).isSelected());
        tap(homeRoot, homeRoot.findViewById(R.id.gu)); // 发现
        assertEquals("2", shownPage(home.get()));
        tap(homeRoot, homeRoot.findViewById(R.id.gs)); // 首页
        assertEquals("0", shownPage(home.get()));
    }

    /** The tag of the one tab page Home shows. */
    private static String shownPage(HomeActivity home) {
        // The tags of every visible fragment are joined, so two visible pages would give a string
        // such as "02" and fail the equality checks.
        StringBuilder shown = new StringBuilder();
        for (Fragment page : home.getSupportFragmentManager().getFragments())
            if (page.isVisible())
                shown.append(page.getTag());
        return shown.toString();
    }

    /** The word each row shows, where the row has a height to be tapped. */
    private static String rowWords(ViewGroup... rows) {
        // Child 0 of each row is cast to TextView and taken as its label, so a row whose first
        // child is not a TextView throws here.
        StringBuilder words = new StringBuilder();
        for (ViewGroup row : rows)
            if (row.getHeight() > 0 && row.getChildCount() > 0)
                words.append(((TextView) row.getChildAt(0)).getText()).append('|');
        return words.toString();
    }
}
