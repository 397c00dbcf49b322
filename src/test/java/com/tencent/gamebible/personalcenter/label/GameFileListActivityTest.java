/*
 * Tests the game file list screen, opened with user_id 7, against a local WnsTestServer that
 * answers command 5354 with a TGetGameFileListRsp built in each test. The reply arrives off the
 * main thread, so each test polls the main looper until rows exist and lays out the window at
 * 480x800 so the list can create its children. The first test compares the first row's position in
 * the window with the title bar's. The second taps the second card's name view with Finger and
 * reads the intent the activity started.
 */
package com.tencent.gamebible.personalcenter.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameFileInfo;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game file list (5354) under its solid title bar: the first row starts below the bar; with three
 * files, stacked as cards, a tap on the second card's game name opens that file.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFileListActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theFirstRowStartsBelowTheBar() throws Exception {
        TMyGameInfo game = new TMyGameInfo();
        game.game_name = "Frogs";
        // has_game_file 2 with a filled game_file marks each game in this file as having a file.
        game.has_game_file = 2;
        game.game_file = new TMyGameFileInfo();
        TGetGameFileListRsp files = new TGetGameFileListRsp();
        files.user_info = new TUserInfo();
        files.follow_game_list = new ArrayList<TMyGameInfo>();
        files.follow_game_list.add(game);
        server.register(5354, files);

        GameFileListActivity activity = Robolectric.buildActivity(GameFileListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameFileListActivity.class).putExtra("user_id", 7L)).setup().get();
        View root = activity.getWindow().getDecorView();
        ListView list = (ListView) root.findViewById(R.id.fy);
        long deadline = System.currentTimeMillis() + 30000;
        // A ListView adds its children only during layout, so measure and layout run again inside
        // the loop; without them the count would stay 0 until the deadline.
        while (list.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }

        int[] row = new int[2];
        // If the loop timed out, getChildAt(0) is null and this throws instead of reaching the
        // assert.
        list.getChildAt(0).getLocationInWindow(row);
        int[] bar = new int[2];
        activity.getTitleBar().getLocationInWindow(bar);
        // getLocationInWindow fills x and then y, so index 1 is the top edge; the row's top must
        // be at or below the bar's top plus the bar's height.
        assertTrue(row[1] >= bar[1] + activity.getTitleBar().getHeight());
    }

    @Test
    public void aTapOnTheSecondCardsNameOpensItsFile() throws Exception {
        TGetGameFileListRsp files = new TGetGameFileListRsp();
        files.user_info = new TUserInfo();
        files.follow_game_list = new ArrayList<TMyGameInfo>();
        for (String name : new String[] {"Frogs", "Tides", "Lanterns"}) {
            TMyGameInfo game = new TMyGameInfo();
            game.game_name = name;
            game.has_game_file = 2;
            game.game_file = new TMyGameFileInfo();
            files.follow_game_list.add(game);
        }
        server.register(5354, files);

        GameFileListActivity activity = Robolectric.buildActivity(GameFileListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameFileListActivity.class).putExtra("user_id", 7L)).setup().get();
        View root = activity.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 30000;
        // This loop waits for the hj container to appear and lays the window out once afterwards,
        // while the first test lays it out on every turn.
        while (root.findViewById(R.id.hj) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // Child 0 of hj holds the cards, and its child 1 is the second card, Tides, in the order
        // the reply lists the games.
        ViewGroup stack = (ViewGroup) ((ViewGroup) root.findViewById(R.id.hj)).getChildAt(0);
        View name = stack.getChildAt(1).findViewById(R.id.ft);
        Finger.tap(root, name);

        // The started intent carries the chosen game as a serializable MyGameFileInfo, so its
        // game_name shows which card the tap hit.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Tides", ((MyGameFileInfo) opened.getSerializableExtra("game_file_list")).tMyGameInfo.game_name);
    }
}
