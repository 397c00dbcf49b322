package com.tencent.gamebible.quora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.gamebible.R;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.quora.publish.QuestionActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's Q&A home asks for its four sections (banners 5563, hot questions 5564, elite answers
 * 5565, feed 5566), and its ask button opens the ask screen for that game.
 */
@RunWith(RobolectricTestRunner.class)
public class QAHomeActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void signIn() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
    }

    @Test
    public void theHomeLoadsItsSectionsAndAsksForItsGame() throws Exception {
        GameInfo game = new GameInfo();
        game.gameId = 12;
        game.gameName = "Hero";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAHomeActivity.class)
                .putExtra("game_info", game);
        QAHomeActivity activity = Robolectric.buildActivity(QAHomeActivity.class, intent).setup().get();
        java.util.List<String> sections = java.util.Arrays.asList(
                "GameBible/5563", "GameBible/5564", "GameBible/5565", "GameBible/5566");
        long deadline = System.currentTimeMillis() + 30000;
        while (!server.commands().containsAll(sections) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.commands().toString(), server.commands().containsAll(sections));

        activity.findViewById(R.id.e1).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(12, ask.getLongExtra("GameId", 0));
    }
}
