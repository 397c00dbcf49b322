package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.UserFollowTagInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another user's profile (107) with the games the user follows (255), on a 480 px wide screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /** All four followed games stand side by side on the screen, and a tap on the fourth opens that game. */
    @Test
    public void aTapOnTheFourthFollowedGameOpensIt() throws Exception {
        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
        TGetUserInfoRsp profile = new TGetUserInfoRsp();
        profile.user_info = new TUserInfo();
        profile.user_info.uid = 77;
        profile.user_info.user_name = "Sedge Warbler";
        server.register(107, profile);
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

        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("user_id", 77L)).setup().get();
        View root = activity.getWindow().getDecorView();
        // the page starts its load 200 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ArrayList<View> count = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        while (count.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.findViewsWithText(count, "( 4 )", View.FIND_VIEWS_WITH_TEXT);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        ArrayList<View> fourth = new ArrayList<View>();
        root.findViewsWithText(fourth, "Tidewater", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, fourth.size());
        int[] at = new int[2];
        fourth.get(0).getLocationInWindow(at);
        assertTrue(at[0] + fourth.get(0).getWidth() <= 480);
        float x = at[0] + fourth.get(0).getWidth() / 2f;
        float y = at[1] + fourth.get(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(503L, opened.getLongExtra("KEY_GAME_ID", 0));
    }
}
