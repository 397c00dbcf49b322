/*
 * Checks that RecommendChannelActivity's submit click works when its response holds one game
 * marked chosen: the click sends command 952 to a local WnsTestServer, and the activity then
 * finishes. The server is static and is started once before any test, and a system property points
 * the client at it. Before each test, AppContext is initialised with the Robolectric application
 * and then a test account is signed in.
 */
package com.tencent.gamebible.game.guidepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendPindaoInfoV271;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel step's submit: a chosen game is followed (952), then the step closes. */
@RunWith(RobolectricTestRunner.class)
public class RecommendChannelActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void signIn() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        TestAccount.signIn(8);
    }

    @Test
    public void submitWithAChosenGameFollowsIt() throws Exception {
        // A bare response is enough for 952, because the test only checks whether the command was
        // sent.
        server.register(952, new TGuideInfoV271Rsp());
        RecommendChannelActivity activity = Robolectric.buildActivity(RecommendChannelActivity.class).setup().get();
        TGuideRecommendGameInfoV271 game = new TGuideRecommendGameInfoV271();
        game.gameId = 31;
        game.isChoose = true;
        game.pindaoList = new ArrayList<TGuideRecommendPindaoInfoV271>();
        // Replaces whatever response the activity holds after setup. The click then sees exactly
        // one chosen game, id 31, whose channel list is empty but not null.
        activity.rsp = new TGuideInfoV271Rsp();
        activity.rsp.gameList = new ArrayList<TGuideRecommendGameInfoV271>();
        activity.rsp.gameList.add(game);
        // onClick is handed a new view that carries only the id it dispatches on, not the laid-out
        // button.
        View submit = new View(activity);
        submit.setId(R.id.ww);

        activity.onClick(submit);
        // Each pass advances the main looper by 50 ms and sleeps 20 ms of real time so work on
        // other threads can progress. The loop stops when the activity is finishing or after 30 s
        // of wall-clock time; the asserts below then report any failure.
        long deadline = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("GameBible/952"));
        assertTrue(activity.isFinishing());
    }
}
