package com.tencent.gamebible.game.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetRecentPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;
import com.tencent.gamebible.jump.JumpManager;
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

/** The game page that gbapp://game/detail opens: its head above the game's recent channels (2055). */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theGamePageListsTheGamesChannelsUnderItsHead() throws Exception {
        TGetRecentPindaoRsp recent = new TGetRecentPindaoRsp();
        recent.pindaoList = new ArrayList<TPindaoSimpleInfo>();
        for (long id = 1; id <= 2; id++) {
            TPindaoSimpleInfo channel = new TPindaoSimpleInfo();
            channel.pindaoId = id;
            channel.pindaoName = "channel " + id;
            channel.pindaoIcon = "";
            recent.pindaoList.add(channel);
        }
        recent.next_index = -1;
        server.register(2055, recent);

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(JumpManager.getInstance().jump(app, "gbapp://game/detail?id=12"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, opened).setup().get();
        assertEquals(2, activity.mStrickLayout.getChildCount());
        StringBuilder texts = new StringBuilder();
        long deadline = System.currentTimeMillis() + 30000;
        while (texts.indexOf("|channel 2|") < 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            texts.setLength(0);
            collect(root, texts.append('|'));
        }
        assertTrue(texts.toString(), texts.indexOf("|channel 1|") >= 0 && texts.indexOf("|channel 2|") >= 0);
        assertTrue(activity.mListView.getHeight() > 0);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
