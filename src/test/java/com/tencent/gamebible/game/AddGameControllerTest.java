/*
 * Exercises the followed-games screen in ViewControllerContainerActivity against a WnsTestServer
 * that is given a prepared response per command number. Each test registers responses, then opens
 * the screen, either directly or through the Add game button on home. It then polls with
 * waitUntil, which advances the main looper and sleeps until a condition holds or 30 s pass.
 * Checks cover the lists of AddGameSortableView, the commands the server recorded, the activity a
 * tap started, or the text layout inside each cell. find locates the sortable view by walking the
 * view tree. The server is one static instance, created once for the whole class.
 */
package com.tencent.gamebible.game;

import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ViewControllerContainerActivity;
import com.tencent.gamebible.game.category.GameCategoryActivity;
import com.tencent.gamebible.home.gamefeed.GameFeedFragment2;
import com.tencent.gamebible.jce.GameProto.TCancelFollowGameV2Req;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Followed-games manager: it lists the followed (955) and recommended (957) games; a tap unfollows (951) or follows (952). */
@RunWith(RobolectricTestRunner.class)
public class AddGameControllerTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the client at the test server's address through a system property.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theManagerListsBothAndATapSendsTheMatchingCommand() throws Exception {
        TGetSortedFollowGameListRsp followed = new TGetSortedFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        TGetHotRecommendGameListRsp hot = new TGetHotRecommendGameListRsp();
        hot.gameInfoList = new ArrayList<TGameSimpleInfo>();
        // Ids 1 and 2 go into the followed list and ids 3 and 4 into the recommended list. Each
        // list then has two games, the first named "game 1" and "game 3".
        for (long id = 1; id <= 4; id++) {
            TGameSimpleInfo game = new TGameSimpleInfo();
            game.gameId = id;
            game.gameName = "game " + id;
            if (id <= 2) {
                followed.followGameList.add(new TFollowGameInfo());
                // The index id - 1 hits the entry just added, because followed entries are added
                // in id order from 1.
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
        // Robolectric's setup() drives the activity through create, start, postCreate, resume and
        // visible, so the controller's loading starts here.
        ViewControllerContainerActivity activity = Robolectric.buildActivity(ViewControllerContainerActivity.class, intent).setup().get();
        // The view is found once and polled afterwards, so the conditions below read its live
        // lists.
        final AddGameSortableView games = find(activity.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return games.getSelectGames().size() == 2 && games.getUnSelectGames().size() == 2;
            }
        });
        assertEquals("game 1", games.getSelectGames().get(0).name);
        assertEquals("game 3", games.getUnSelectGames().get(0).name);
        assertEquals("添加游戏", activity.getTitleBar().getTitleView().getText().toString());

        // This calls the click callback directly with a followed game, without dispatching a
        // touch. The server should then record command 951.
        games.getOnClickGameCallBack().onGameClick(games.getSelectGames().get(0));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.commands().contains("GameBible/951");
            }
        });
        // Checked before the second tap, so a follow command sent by the first tap would show up
        // here.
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
        // findViewsWithText adds to this list on every poll and never clears it, so word.get(0) is
        // always the first match found.
        final ArrayList<View> word = new ArrayList<View>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                root.findViewsWithText(word, "Game library", View.FIND_VIEWS_WITH_TEXT);
                return !word.isEmpty() && word.get(0).isShown();
            }
        });
        int[] at = new int[2];
        word.get(0).getLocationInWindow(at);
        // These are the center of the label in window coordinates, so the touch lands in its
        // middle.
        float x = at[0] + word.get(0).getWidth() / 2f, y = at[1] + word.get(0).getHeight() / 2f;
        // A down at time 0 and an up at 10 ms at the same point form a tap. Dispatching from the
        // decor view sends it along the normal touch path to whatever view is under that point.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on the up event, so the looper must run before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened from home (Add game beside the tabs): four long names show whole in their cells, and a tap on a cell unfollows it. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longNamesShowWholeAndACellStillTakesATap() throws Exception {
        // The 480x800 dp mdpi qualifier makes one dp one pixel, and native graphics measures text
        // for real. Without both, the line counts and ellipsis checks below would not reflect
        // actual layout.
        String[] names = { "Ashen Valley Tactics", "Lanterns of the Deep", "Kingdoms of Ember Rise", "Starfall Harbor Legends" };
        TGetSortedFollowGameListRsp followed = new TGetSortedFollowGameListRsp();
        followed.followGameList = new ArrayList<TFollowGameInfo>();
        for (int i = 0; i < names.length; i++) {
            TFollowGameInfo info = new TFollowGameInfo();
            info.stGameSimpleInfo = new TGameSimpleInfo();
            // The games get ids 9551 to 9554 in name order.
            info.stGameSimpleInfo.gameId = 9551 + i;
            info.stGameSimpleInfo.gameName = names[i];
            followed.followGameList.add(info);
        }
        TGetHotRecommendGameListRsp hot = new TGetHotRecommendGameListRsp();
        hot.gameInfoList = new ArrayList<TGameSimpleInfo>();
        server.register(955, followed);
        server.register(957, hot);
        // Command 951 gets a response here, so the unfollow from the tap at the end of the test is
        // answered.
        server.register(951, new TCancelFollowGameV2Req());
        TestAccount.signIn(9550);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the first poll.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameFeedFragment2()).commitNow();
        final View homeRoot = home.getWindow().getDecorView();
        final ArrayList<View> add = new ArrayList<View>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // home shows the followed games as tabs first
                ArrayList<View> tab = new ArrayList<View>();
                // findViewsWithText matches text that contains the search string, ignoring case,
                // so a tab whose label is cut short still matches "Ashen Va".
                homeRoot.findViewsWithText(tab, "Ashen Va", View.FIND_VIEWS_WITH_TEXT);
                homeRoot.findViewsWithText(add, "Add game", View.FIND_VIEWS_WITH_TEXT);
                return !tab.isEmpty() && tab.get(0).isShown() && !add.isEmpty() && add.get(0).isShown();
            }
        });
        tap(homeRoot, add.get(0));
        // The tap on Add game is recorded as a started intent, which is then used to build that
        // activity for real.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewControllerContainerActivity.class.getName(), next.getComponent().getClassName());
        ViewControllerContainerActivity activity = Robolectric.buildActivity(ViewControllerContainerActivity.class, next).setup().get();
        final View root = activity.getWindow().getDecorView();
        final AddGameSortableView games = find(root);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return games.getSelectGames().size() == 4;
            }
        });
        // One more second of main-looper time lets posted layout work finish before sizes are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);

        for (int i = 0; i < names.length; i++) {
            // Each cell is tagged with its GameItem, so findViewWithTag finds the cell for the
            // i-th followed game.
            View cell = games.contentLayout.findViewWithTag(games.getSelectGames().get(i));
            TextView name = (TextView) cell.findViewById(R.id.ny);
            assertEquals(names[i], name.getText().toString());
            // every line of the name within the name's view, and the view within the cell
            int lines = name.getLayout().getLineCount();
            // An ellipsis count of 0 on the last line means the name was not truncated.
            assertEquals(names[i], 0, name.getLayout().getEllipsisCount(lines - 1));
            // The last line's bottom must fit the content height, which is the view's height minus
            // its top and bottom padding, so no line is clipped.
            assertTrue(names[i] + " lines " + lines + " in " + name.getHeight() + " px",
                    name.getLayout().getLineBottom(lines - 1) <= name.getHeight() - name.getTotalPaddingTop() - name.getTotalPaddingBottom());
            assertTrue(names[i], name.getBottom() <= cell.getHeight());
        }

        // a tap on the first cell unfollows that game (951) and takes it out of the followed
        AddGameSortableView.GameItem first = games.getSelectGames().get(0);
        // Finger.tap sends a real touch through root to the cell, unlike the direct callback in
        // the first test.
        tap(root, games.contentLayout.findViewWithTag(first));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return games.getSelectGames().size() == 3;
            }
        });
        assertFalse(games.getSelectGames().contains(first));
    }

    /**
     * Searches depth first, returning the first AddGameSortableView found, or null when the tree
     * has none.
     */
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

    /**
     * Each round advances the main looper by 50 ms of scheduler time and sleeps 20 ms of real time
     * so background threads can answer. After the 30 s deadline the loop stops either way.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is evaluated once more, and the server's command list serves as the
        // failure message, so a timeout shows what the client asked for.
        assertTrue(server.commands().toString(), condition.call());
    }
}
