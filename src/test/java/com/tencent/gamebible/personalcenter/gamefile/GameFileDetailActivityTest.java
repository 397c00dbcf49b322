/*
 * Opens the game file card from an intent carrying user_id 7 and a MyGameFileInfo built around a
 * TMyGameInfo. Robolectric gives the window no size, so the test sizes it by hand to 480x800. One
 * test sends a down and an up touch at x 5, y 400 to the decor view, idles the looper for one
 * second and checks that the activity is finishing. The other fills the game file with three tag
 * groups of one item each and reads the laid-out tag list. No test registers a reply on the
 * server.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TMyGameFileInfo;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game file's card: a tap on the dimmed space beside the card closes it; its tags stand one under
 * another, all in view.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFileDetailActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aTapBesideTheCardClosesIt() throws Exception {
        // This test fills only the game name and leaves game_file unset.
        TMyGameInfo game = new TMyGameInfo();
        game.game_name = "Frogs";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameFileDetailActivity.class)
                .putExtra("user_id", 7L).putExtra("game_file_list", new MyGameFileInfo(game, new TUserInfo()));
        GameFileDetailActivity activity = Robolectric.buildActivity(GameFileDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // Both events share one down time and the up comes 50 ms later, so the pair reads as a
        // single tap at (5, 400), the point the test treats as lying beside the card.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 400, 0));
        // One second of looper time lets a delayed close run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allThreeTagsShowOnTheCard() throws Exception {
        TMyGameInfo game = new TMyGameInfo();
        game.game_name = "Frogs";
        game.game_file = new TMyGameFileInfo();
        // Each of the three groups gets one TTagItem, so the list is expected to hold one row per
        // group.
        game.game_file.vt_tag = new ArrayList<TGameTagConfig>();
        for (String group : new String[] {"Role", "Rank", "Mode"}) {
            TGameTagConfig tag = new TGameTagConfig();
            tag.group_name = group;
            tag.vt_value = new ArrayList<TTagItem>();
            tag.vt_value.add(new TTagItem());
            game.game_file.vt_tag.add(tag);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameFileDetailActivity.class)
                .putExtra("user_id", 7L).putExtra("game_file_list", new MyGameFileInfo(game, new TUserInfo()));
        GameFileDetailActivity activity = Robolectric.buildActivity(GameFileDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        ListView tags = (ListView) root.findViewById(R.id.fy);
        // Three children means every row was laid out; the last child's bottom lying within the
        // list's height means the 800 px window cuts none off.
        assertEquals(3, tags.getChildCount());
        assertTrue(tags.getChildAt(2).getBottom() <= tags.getHeight());
    }
}
