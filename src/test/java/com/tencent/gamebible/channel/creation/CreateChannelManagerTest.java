/*
 * Tests CreateChannelManager and CreateChannelActivity against a local WnsTestServer that answers
 * by command number. The manager tests give each call a Recorder, which appends each result, or
 * each error code, to a shared list. waitFor then polls until that list reaches an expected size,
 * so entries are read back by arrival order. The form test builds CreateChannelActivity from a
 * host and picks games through the picker's result path. Between picks it switches the icon
 * command from a reply to a refusal. The server and the debug-server property are static and set
 * once, before any app code runs.
 */
package com.tencent.gamebible.channel.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.GameCommInfo;
import com.tencent.gamebible.jce.GameBible.TCreatePindaoRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoCandidateIconRsp;
import com.tencent.gamebible.jce.GameBible.TPrevCreatePindaoRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/**
 * Creating a channel: the server check (1203), then the create request (1200), through the app's
 * request path to the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChannelManagerTest {
    /**
     * Shared by all tests; it is created and its address published once, in startServer.
     */
    private static WnsTestServer server;

    // held, as the screen holds it: the request path keeps only a weak reference to it
    private final CreateChannelManager manager = new CreateChannelManager();
    /**
     * One entry per callback, in arrival order: the result object, "ok" for a null result, or an
     * Integer error code. A new list comes with each test instance.
     */
    private final List<Object> results = new ArrayList<Object>();

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aUserWhoPassesTheCheckCreatesAChannel() throws Exception {
        TPrevCreatePindaoRsp check = new TPrevCreatePindaoRsp();
        // The flag is set and the score of 120 is above the needed 100, so the check passes.
        check.bCreateFlag = true;
        check.iUserScore = 120;
        check.iNeedScore = 100;
        server.register(1203, check);
        server.register(1200, new TCreatePindaoRsp());

        // waitFor(1) here and waitFor(2) after the create call make index 0 the check and index 1
        // the create.
        manager.loadCreateCheck(new Recorder());
        waitFor(1);
        // The manager hands back a CreateCheckResult rather than the raw reply; needScore carries
        // the reply's iNeedScore of 100.
        CreateCheckResult result = (CreateCheckResult) results.get(0);
        assertTrue(result.createFlag);
        assertEquals(100, result.needScore);

        CreateChannelInfo info = new CreateChannelInfo();
        info.title = "frogs";
        info.subtitle = "all about frogs";
        // The leading and trailing spaces are there so trimming can be seen: the assertion below
        // checks that the manager wrote the trimmed URL back into this same info object.
        info.iconUrl = " http://127.0.0.1/icon.png ";
        info.channelType = 2;
        manager.createChannel(info, new Recorder());
        waitFor(2);
        // "ok" is what Recorder records when handleResult gets a null result.
        assertEquals("ok", results.get(1));
        // the icon URL is trimmed and sent as it is, with no upload first
        assertEquals("http://127.0.0.1/icon.png", info.iconUrl);
    }

    /** The game picker's recommended section ends its refresh (its spinner) when the list (235) comes. */
    @Test
    public void theRecommendedGamesReachTheCallback() throws Exception {
        TGetGameListRsp list = new TGetGameListRsp();
        list.game_list = new ArrayList<GameCommInfo>();
        list.game_list.add(new GameCommInfo());
        list.game_list.get(0).game_name = "frogger";
        server.register(235, list);

        // Only that one callback arrives is checked; waitFor asserts the entry count but not its
        // type or content.
        manager.loadRecommendGames(new Recorder());
        waitFor(1);
    }

    @Test
    public void anEmptyFormSendsNothing() throws Exception {
        // With a null form, a sleep and one idle give any reply time to arrive; an empty results
        // list means no callback fired.
        manager.createChannel(null, new Recorder());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }

    /** On the form, a game whose icons do not come (2002 refused) shows no icon of the game picked before it. */
    @Test
    public void anotherGameWithoutIconsShowsNoIconOfTheLastGame() throws Exception {
        TGetPindaoCandidateIconRsp icons = new TGetPindaoCandidateIconRsp();
        icons.vecIcon = new ArrayList<String>();
        icons.vecIcon.add("http://127.0.0.1/frog.png");
        server.register(2002, icons);
        Finger.forgetTheLastTap();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started through the host and then built from the recorded intent, as the
        // list test does.
        CreateChannelActivity.start(host, 1);
        CreateChannelActivity form = Robolectric.buildActivity(CreateChannelActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = form.getWindow().getDecorView();
        // Laid out at 480x800 so that Finger's taps land on views with real bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Picking game 7 makes the form ask for icons (2002), which still answers with the frog
        // URL. The loop waits up to 30 seconds for an icon to appear.
        pickGame(form, 7);
        long deadline = System.currentTimeMillis() + 30000;
        while (form.hasNoIcon() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The form's icon view; its async URL must be the one from the 2002 reply.
        ChannelIconImageView icon = (ChannelIconImageView) form.findViewById(R.id.ng);
        assertEquals("http://127.0.0.1/frog.png", icon.getAsyncImageUrl());

        // From here on, 2002 is refused, so game 8's icons never come. The form must then clear
        // game 7's icon instead of keeping it.
        server.refuse(2002, 105);
        pickGame(form, 8);
        // A fixed wait, then one idle, so the refusal has been handled before the checks that no
        // icon is shown and the URL is null.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.hasNoIcon());
        assertEquals(null, icon.getAsyncImageUrl());
    }

    /** A finger on the form's game row, and the game picker hands back the game. */
    private static void pickGame(CreateChannelActivity form, long gameId) throws Exception {
        // Taps the game row, takes the picker intent that the tap started, and answers it with
        // RESULT_OK and a SimpleGameInfo under the "_simple_game_info_" extra.
        Finger.tap(form.getWindow().getDecorView(), form.findViewById(R.id.nd));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        SimpleGameInfo game = new SimpleGameInfo();
        game.gameId = gameId;
        game.gameName = "game " + gameId;
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("_simple_game_info_", game));
        Finger.forgetTheLastTap();
    }

    private void waitFor(int count) throws InterruptedException {
        // Polls for up to 30 seconds, then idles once more so a late callback is counted. It
        // asserts exactly count entries, so waitFor(2) also fails if a third callback has already
        // come.
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, results.size());
    }

    /**
     * An inner class so that it can append to the enclosing test's results list; null is passed to
     * ActivityRequestCallback's constructor.
     */
    private class Recorder extends ActivityRequestCallback<Object> {
        Recorder() {
            super(null);
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, Object result, Object... extra) {
            results.add(result != null ? result : "ok");
        }

        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            // An error still adds an entry, so waitFor stops; the test's cast or comparison then
            // fails on the Integer.
            results.add(errorCode);
        }
    }
}
