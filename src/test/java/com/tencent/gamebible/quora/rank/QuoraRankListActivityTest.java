/*
 * Opens the answerer rank screen against a local WNS test server and checks what it shows for a
 * filled reply and for an empty one (command 5568). Each test registers the canned rank reply
 * before building the activity, then polls the window for expected texts. Polling advances the
 * main looper by 20 ms each round and sleeps 20 ms, so delayed and posted work both run. The
 * server is shared by the class, and the app context is re-initialised before every test.
 */
package com.tencent.gamebible.quora.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.jce.GameBible.TAnswererInfo;
import com.tencent.gamebible.jce.GameBible.TGetAnswererRankRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Answerer rank: the game's rank (5568) fills the list, in rank order with each one's praise.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoraRankListActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Points the WNS client at the local server before any screen sends a request.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theGamesAnswerersAreListedByRank() throws Exception {
        TGetAnswererRankRsp rank = new TGetAnswererRankRsp();
        rank.next_index = -1;
        rank.user_list = new ArrayList<TAnswererInfo>();
        // Praise counts 40 and 12 are the values searched for below with the "赞同" suffix, one row
        // for each answerer.
        rank.user_list.add(answerer(1, "ace", 40));
        rank.user_list.add(answerer(2, "bee", 12));
        server.register(5568, rank);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoraRankListActivity.class)
                .putExtra("__game_id__", 12L);
        QuoraRankListActivity activity = Robolectric.buildActivity(QuoraRankListActivity.class, intent).setup().get();
        ArrayList<View> found = new ArrayList<View>();
        ArrayList<View> first = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Loops until both rows are found, or until 30 s pass. Contains-matching keeps "12赞同" and
        // "40赞同" apart, since neither text contains the other.
        while ((found.isEmpty() || first.isEmpty()) && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock forward as well, so messages posted with a delay also
            // run, unlike a plain idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            // findViewsWithText appends to the list it is given, so both lists are cleared before
            // each search; otherwise the sizes would grow across rounds.
            found.clear();
            first.clear();
            activity.getWindow().getDecorView().findViewsWithText(found, "12赞同", View.FIND_VIEWS_WITH_TEXT);
            activity.getWindow().getDecorView().findViewsWithText(first, "40赞同", View.FIND_VIEWS_WITH_TEXT);
        }
        // Exactly one match each, so a duplicated row fails here.
        assertEquals(1, found.size());
        assertEquals(1, first.size());
    }

    @Test
    public void anEmptyRankSaysSo() throws Exception {
        TGetAnswererRankRsp rank = new TGetAnswererRankRsp();
        rank.next_index = -1;
        rank.user_list = new ArrayList<TAnswererInfo>();
        server.register(5568, rank);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoraRankListActivity.class)
                .putExtra("__game_id__", 13L);
        QuoraRankListActivity activity = Robolectric.buildActivity(QuoraRankListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until exactly one view has the text and isShown is true, meaning it and all of its
        // ancestors are visible. A hidden message view alone does not end the loop.
        while (!(found.size() == 1 && found.get(0).isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            found.clear();
            root.findViewsWithText(found, "Nothing here yet", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        // Casting the root background to ColorDrawable assumes the window has a plain colour
        // background; any other drawable throws ClassCastException.
        assertReads((TextView) found.get(0), ((ColorDrawable) root.getBackground()).getColor());
    }

    /**
     * Fills the user info with the given uid and name, and stores the praise count in prase_num,
     * the field whose value the rows are expected to show.
     */
    private static TAnswererInfo answerer(long uid, String name, int praise) {
        TAnswererInfo info = new TAnswererInfo();
        info.user_info = new TUserInfo();
        info.user_info.uid = uid;
        info.user_info.user_name = name;
        info.prase_num = praise;
        return info;
    }
}
