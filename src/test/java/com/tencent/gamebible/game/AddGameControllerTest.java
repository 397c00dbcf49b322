package com.tencent.gamebible.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.app.base.ViewControllerContainerActivity;
import com.tencent.gamebible.game.category.GameCategoryActivity;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListRsp;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListRsp;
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

/** Followed-games manager: it lists the followed (955) and recommended (957) games; a tap unfollows (951) or follows (952). */
@RunWith(RobolectricTestRunner.class)
public class AddGameControllerTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theManagerListsBothAndATapSendsTheMatchingCommand() throws Exception {
        TGetSortedFollowGameListRsp followed = new TGetSortedFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        TGetHotRecommendGameListRsp hot = new TGetHotRecommendGameListRsp();
        hot.gameInfoList = new ArrayList<TGameSimpleInfo>();
        for (long id = 1; id <= 4; id++) {
            TGameSimpleInfo game = new TGameSimpleInfo();
            game.gameId = id;
            game.gameName = "game " + id;
            if (id <= 2) {
                followed.followGameList.add(new TFollowGameInfo());
                followed.followGameList.get((int) id - 1).stGameSimpleInfo = game;
            } else {
                hot.gameInfoList.add(game);
            }
        }
        server.register(955, followed);
        server.register(957, hot);

        // as ViewControllerContainerActivity.start opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewControllerContainerActivity.class)
                .putExtra("ViewControllerCls", AddGameController.class.getName());
        ViewControllerContainerActivity activity = Robolectric.buildActivity(ViewControllerContainerActivity.class, intent).setup().get();
        final AddGameSortableView games = find(activity.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return games.getSelectGames().size() == 2 && games.getUnSelectGames().size() == 2;
            }
        });
        assertEquals("game 1", games.getSelectGames().get(0).name);
        assertEquals("game 3", games.getUnSelectGames().get(0).name);
        assertEquals("添加游戏", activity.getTitleBar().getTitleView().getText().toString());

        games.getOnClickGameCallBack().onGameClick(games.getSelectGames().get(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.commands().contains("GameBible/951");
            }
        });
        assertFalse(server.commands().contains("GameBible/952"));
        games.getOnClickGameCallBack().onGameClick(games.getUnSelectGames().get(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.commands().contains("GameBible/952");
            }
        });
    }

    /** A tap on the footer's word opens the game library (GameCategoryActivity). */
    @Test
    public void aTapOnTheFooterOpensTheGameLibrary() throws Exception {
        TGetSortedFollowGameListRsp followed = new TGetSortedFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        server.register(955, followed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewControllerContainerActivity.class)
                .putExtra("ViewControllerCls", AddGameController.class.getName());
        ViewControllerContainerActivity activity = Robolectric.buildActivity(ViewControllerContainerActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        final ArrayList<View> word = new ArrayList<View>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                root.findViewsWithText(word, "Game library", View.FIND_VIEWS_WITH_TEXT);
                return !word.isEmpty() && word.get(0).isShown();
            }
        });
        int[] at = new int[2];
        word.get(0).getLocationInWindow(at);
        float x = at[0] + word.get(0).getWidth() / 2f, y = at[1] + word.get(0).getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static AddGameSortableView find(View view) {
        if (view instanceof AddGameSortableView)
            return (AddGameSortableView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AddGameSortableView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(server.commands().toString(), condition.call());
    }
}
