/*
 * Opens the game library with its follow tab against a WnsTestServer that is created once and
 * answers category (252) and followed-games (215) requests with prepared responses. The test taps
 * the follow tab and waits for the server's followed games to show. It then registers a different
 * 215 reply and drags down to check that the new rows replace the old ones. waitUntil advances the
 * main looper and sleeps until a condition holds or 30 s pass, failing with the server's command
 * list. shown accepts a text only when at least one matching view is actually shown.
 */
package com.tencent.gamebible.game.category;

import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.jce.GameBible.TGameClassifyInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameClassifyInfoRsp;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetFollowGameListRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game library's tabs: categories (252) and, when asked for, the followed games (215) first. */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /** A tap on the follow tab lists the followed games the server sends; a pull down renews them. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void theFollowTabListsTheFollowedGames() throws Exception {
        TGetGameClassifyInfoRsp categories = new TGetGameClassifyInfoRsp();
        categories.classifyInfoList = new ArrayList<TGameClassifyInfo>();
        TGameClassifyInfo action = new TGameClassifyInfo();
        // One category is enough for the category request to have a non-empty answer.
        action.classifyId = 2151;
        action.classifyName = "Action";
        categories.classifyInfoList.add(action);
        server.register(252, categories);
        server.register(215, followed("Harbor Tactics", "Ember Rise"));
        TestAccount.signIn(2150);

        // as GameCategoryActivity.startForResult opens it with the follow tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCategoryActivity.class)
                .putExtra("ext_mode", 0).putExtra("show_follow_tab", true).putExtra("ext_title", "Games");
        GameCategoryActivity activity = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        final ArrayList<View> tab = new ArrayList<View>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // "关注" is the follow tab's label. The list accumulates across polls, so tab.get(0)
                // is the first match found.
                root.findViewsWithText(tab, "关注", View.FIND_VIEWS_WITH_TEXT);
                return !tab.isEmpty() && tab.get(0).isShown();
            }
        });
        tap(root, tab.get(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown(root, "Harbor Tactics") && shown(root, "Ember Rise");
            }
        });

        // a pull down puts the first page anew in place of the rows
        server.register(215, followed("Lantern Deep"));
        Finger.drag(root, 200, 700);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Requiring "Harbor Tactics" to be gone proves the rows were replaced rather than
                // appended.
                return shown(root, "Lantern Deep") && !shown(root, "Harbor Tactics");
            }
        });
        activity.finish();
    }

    private static TGetFollowGameListRsp followed(String... names) {
        TGetFollowGameListRsp followed = new TGetFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        for (String name : names) {
            TFollowGameInfo info = new TFollowGameInfo();
            info.stGameSimpleInfo = new TGameSimpleInfo();
            // Ids count up from 2152 in argument order, so "Harbor Tactics" gets 2152 and "Ember
            // Rise" gets 2153.
            info.stGameSimpleInfo.gameId = 2152 + followed.followGameList.size();
            info.stGameSimpleInfo.gameName = name;
            followed.followGameList.add(info);
        }
        return followed;
    }

    private static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A matching view that is not shown, such as one on a hidden tab, does not count.
        for (View view : found)
            if (view.isShown())
                return true;
        return false;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Each round advances the main looper by 50 ms and sleeps 20 ms for background work, until
        // the condition holds or 30 s pass.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A final check, with the server's recorded commands as the failure message.
        assertTrue(server.commands().toString(), condition.call());
    }
}
