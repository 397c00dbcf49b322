/*
 * Runs the first-run guide as a signed-in user whose guide is still pending, against a local test
 * server. The 404 reply offers games 0, 11 and 12; the list should show two rows and fill more
 * than half of a 1080 by 1920 screen. Picking game 12 enables the confirm button, whose click
 * sends 952. The test then waits, drawing the animation view each round, until the activity
 * finishes, and checks that the user's guide flag is cleared and that home was started.
 */
package com.tencent.gamebible.game.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendPindaoInfoV271;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * First run: the guide lists the server's games (404, game id 0 dropped) over most of the screen, a
 * picked game enables confirm ("Start"), which follows it (952); after the start animation the guide
 * opens home, the guide done.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {
    /**
     * Static, so its address, set once as the client's debug server, serves the test.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void newUser() {
        // Saves user 7 with showGuide true and a ticket before each test, so the guide opens for a
        // signed-in user who has not yet seen it.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TUserInfo profile = new TUserInfo();
        profile.uid = 7;
        BibleUserInfo user = BibleUserInfo.parseUserInfo(profile);
        user.showGuide = true;
        Ticket ticket = new Ticket();
        ticket.accessTokenData = new byte[] {1};
        user.setTicket(ticket);
        LoginManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void picksAGameFollowsItAndEntersHome() throws Exception {
        TGuideInfoV271Rsp guide = new TGuideInfoV271Rsp();
        guide.gameList = new ArrayList<TGuideRecommendGameInfoV271>();
        // Ids 0, 11 and 12; the page should drop game 0, leaving two rows.
        for (long id : new long[] {0, 11, 12}) {
            TGuideRecommendGameInfoV271 game = new TGuideRecommendGameInfoV271();
            game.gameId = id;
            game.gameName = "game" + id;
            game.isChoose = false;
            game.pindaoList = new ArrayList<TGuideRecommendPindaoInfoV271>();
            guide.gameList.add(game);
        }
        server.register(404, guide);
        server.register(952, new TGuideInfoV271Rsp());

        final GuidePageActivity activity = Robolectric.buildActivity(GuidePageActivity.class,
                new Intent().putExtra("acticity_from", 1)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.wy);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() == 2; }
        });
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // More than half of the 1920-pixel height.
        assertTrue(list.getHeight() > 960);
        TextView confirm = (TextView) activity.findViewById(R.id.ww);
        assertEquals("Start", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        // With game 0 dropped, the second child row is game 12.
        View row = list.getChildAt(1);
        assertEquals("game12", ((TextView) row.findViewById(R.id.abm)).getText().toString());
        row.findViewById(R.id.abj).performClick();
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        final View anim = activity.findViewById(R.id.x0);
        // Each poll draws the animation view onto a 10 by 10 canvas and stops once the activity is
        // finishing.
        final Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        waitFor(new Callable<Boolean>() {
            public Boolean call() { anim.draw(canvas); return activity.isFinishing(); }
        });
        assertTrue(server.commands().contains("GameBible/952"));
        // Finishing the guide must also clear the saved user's showGuide flag.
        assertFalse(LoginManager.getInstance().getCurrentUser().getShowGuide());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /**
     * Idles the main looper 50 ms and sleeps 20 ms real time per round until done holds or 30
     * seconds pass; it returns without failing on timeout.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
