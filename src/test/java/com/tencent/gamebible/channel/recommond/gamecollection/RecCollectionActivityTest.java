/*
 * Opens RecCollectionActivity through its start helper, against a game set reply from a local
 * WnsTestServer, and polls until the first RecyclerView in its window has at least two children.
 * It then checks that the first row shows the set's name and is as wide as the list.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGameSetInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameSetRsp;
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

/** The game sets list (5658), opened from Discover's game sets "All": each row spans the list's width. */
@RunWith(RobolectricTestRunner.class)
public class RecCollectionActivityTest {
    /**
     * Shared by the class and set up before any activity, so the client points at it from its
     * first request.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRowSpansTheList() throws Exception {
        TGetGameSetRsp sets = new TGetGameSetRsp();
        sets.game_set_list = new ArrayList<TGameSetInfo>();
        sets.game_set_list.add(new TGameSetInfo());
        sets.game_set_list.get(0).set_name = "Best of the season";
        sets.game_set_list.get(0).hidden_flag = false;
        sets.next_index = -1;
        server.register(5658, sets);

        Application app = RuntimeEnvironment.getApplication();
        // start only asks the application to launch the screen; the shadow keeps that intent, and
        // Robolectric builds the real activity from it below.
        RecCollectionActivity.start(app);
        RecCollectionActivity activity = Robolectric.buildActivity(RecCollectionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Waits for at least two children, one more than the reply's single set, or 30 s.
        while ((list == null || list.getChildCount() < 2) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // The decor view is searched again on each pass, and the first RecyclerView found in
            // depth-first order is kept.
            list = find(activity.getWindow().getDecorView());
        }
        // Child 0 is expected to be the set's row, found by its R.id.ab8 title.
        View row = list.getChildAt(0);
        assertEquals("Best of the season", ((android.widget.TextView) row.findViewById(R.id.ab8)).getText().toString());
        assertEquals(list.getWidth(), row.getWidth());
    }

    /**
     * Returns the first RecyclerView in a depth-first walk, or null when the tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView)
            return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
