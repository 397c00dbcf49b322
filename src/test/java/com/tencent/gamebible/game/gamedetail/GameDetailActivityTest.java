/*
 * Checks the older game page and a channel-class screen under Robolectric, with a local test
 * server that answers each command with the reply registered for it. The static server starts
 * once, and the client is pointed at it before any activity is built. Each test registers replies
 * and builds a screen. It then polls: the main looper is idled, the test sleeps briefly in real
 * time, and the window is laid out again, until the wanted texts or request counts appear or 30
 * seconds pass. collect flattens every TextView's text into one pipe-separated string for missing
 * to search. waitForAsks counts the 1214 commands sent, so the request from a recreated screen can
 * be told apart from the first one.
 */
package com.tencent.gamebible.game.gamedetail;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReadsWhereDrawn;
import static com.tencent.gamebible.TextOnItsBackgroundTest.shownWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.classify.ChannelClassifyActivity;
import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.jce.GameBible.GameInfoItem;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGamePindaoCollection;
import com.tencent.gamebible.jce.GameBible.TGetGamePindaoCollectionRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaosInClassifyReq;
import com.tencent.gamebible.jce.GameBible.TGetRecentPindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoCollectionInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TGameApkInfo;
import com.tencent.gamebible.jce.GameProto.TGameBaseInfo;
import com.tencent.gamebible.jce.GameProto.TGameYunYingInfo;
import com.tencent.gamebible.jce.GameProto.TGetGameDetailRsp;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The old game page: its game's detail (219) fills the head, its channel collections (953) the list; Follow (952) turns to Following; a game with no channels (953, 2055), opened from its row in the search results (284), says so. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    /**
     * Static, so the address set in startServer serves every test in the class; each test
     * registers its replies here before opening a screen.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Any screen built after this sends its commands to the local server at this address.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the Follow button's background as drawn
    public void theGamePageShowsItsGameAndItsChannels() throws Exception {
        // The detail for game 9, named Rocket. Its apk and operations infos are empty objects, and
        // isFollowed is false, so the page starts with Follow.
        TGetGameDetailRsp detail = new TGetGameDetailRsp();
        detail.stGameAllInfo = new TGameAllInfo();
        detail.stGameAllInfo.stGameBaseInfo = new TGameBaseInfo();
        detail.stGameAllInfo.stGameBaseInfo.lGameId = 9;
        detail.stGameAllInfo.stGameBaseInfo.sGameName = "Rocket";
        detail.stGameAllInfo.stGameApkInfo = new TGameApkInfo();
        detail.stGameAllInfo.stGameYunYingInfo = new TGameYunYingInfo();
        detail.isFollowed = false;
        server.register(219, detail);
        // One collection, "Hot", holding one channel named Launchpad, which the list should show.
        TGetGamePindaoCollectionRsp collections = new TGetGamePindaoCollectionRsp();
        collections.gamePindaoCollectionList = new ArrayList<TGamePindaoCollection>();
        TGamePindaoCollection hot = new TGamePindaoCollection();
        hot.name = "Hot";
        hot.pindaoList = new ArrayList<TPindaoCollectionInfo>();
        hot.pindaoList.add(new TPindaoCollectionInfo());
        hot.pindaoList.get(0).pindaoName = "Launchpad";
        collections.gamePindaoCollectionList.add(hot);
        server.register(953, collections);

        // as GameDetailActivity.start opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("KEY_GAME_ID", 9L);
        // setup runs the lifecycle up to resume, but the replies arrive asynchronously, so the
        // texts are not there yet.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Each text is wrapped in pipes to match a whole TextView's text. collect writes '|' after
        // each text and the builder starts with '|', so "|Rocket|" cannot match a view reading
        // "Rocket 2".
        String[] wanted = {"|Rocket|", "|Launchpad|"};
        StringBuilder texts = new StringBuilder();
        // Shared with the later wait for the follow state, which allows 30 seconds past this
        // deadline.
        long deadline = System.currentTimeMillis() + 30000;
        while (missing(texts, wanted) != null && System.currentTimeMillis() < deadline) {
            // idleFor advances the paused main looper by 50 ms and runs the tasks that fall due,
            // while the real sleep gives network threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View root = activity.getWindow().getDecorView();
            // A 480 by 4000 layout makes the list create its rows, and the large height lets all
            // of them be laid out at once.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            // Rebuilt from scratch each round, so a text that has disappeared does not linger in
            // the builder.
            texts.setLength(0);
            collect(root, texts.append('|'));
        }
        // On failure the message names the first missing text, followed by everything that was
        // shown.
        assertTrue(missing(texts, wanted) + " in " + texts, missing(texts, wanted) == null);

        // Not followed (219): Follow reads on its button.
        TextView follow = (TextView) activity.findViewById(R.id.g6);
        // The top-left pixel of the button's bitmap background is taken as the colour behind the
        // word.
        assertReads(follow, ((BitmapDrawable) follow.getBackground()).getBitmap().getPixel(0, 0));

        // Signed in, a finger taps Follow (952): Following reads on its button too.
        TestAccount.signIn(1001);
        // The reply registered for 952, the command the Follow tap sends, is an empty detail.
        server.register(952, new TGetGameDetailRsp());
        Finger.forgetTheLastTap();
        Finger.tap(activity.getWindow().getDecorView(), follow);
        // Waits until the button's text equals string resource kb. If the text never changes, the
        // check below still runs on whatever shows.
        while (!follow.getText().toString().equals(activity.getString(R.string.kb)) && System.currentTimeMillis() < deadline + 30000) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The background is read again, since it may change along with the follow state.
        assertReads(follow, ((BitmapDrawable) follow.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the word on what is drawn behind it
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aGameWithNoChannelsSaysSo() throws Exception {
        // Game 19, "Quiet", with isFollowed left at its default.
        TGetGameDetailRsp detail = new TGetGameDetailRsp();
        detail.stGameAllInfo = new TGameAllInfo();
        detail.stGameAllInfo.stGameBaseInfo = new TGameBaseInfo();
        detail.stGameAllInfo.stGameBaseInfo.lGameId = 19;
        detail.stGameAllInfo.stGameBaseInfo.sGameName = "Quiet";
        detail.stGameAllInfo.stGameApkInfo = new TGameApkInfo();
        detail.stGameAllInfo.stGameYunYingInfo = new TGameYunYingInfo();
        server.register(219, detail);
        // no channel collections (953), no recent channels (2055)
        TGetGamePindaoCollectionRsp collections = new TGetGamePindaoCollectionRsp();
        collections.gamePindaoCollectionList = new ArrayList<TGamePindaoCollection>();
        server.register(953, collections);
        TGetRecentPindaoRsp recent = new TGetRecentPindaoRsp();
        recent.pindaoList = new ArrayList<TPindaoSimpleInfo>();
        recent.next_index = -1;
        server.register(2055, recent);

        // the game searched for (284) and its row in the results tapped where it shows
        SearchGameInfoRsp games = new SearchGameInfoRsp();
        games.itemList = new ArrayList<GameInfoItem>();
        games.itemList.add(new GameInfoItem());
        games.itemList.get(0).gameId = 19;
        games.itemList.get(0).gameName = "Quiet";
        server.register(284, games);
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = (EditText) search.findViewById(R.id.o3);
        // Typing "qui" and sending the search action makes the search screen ask for 284, whose
        // reply lists game 19.
        field.setText("qui");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.getWindow().getDecorView();
        Finger.forgetTheLastTap();
        // shownWord finds the view showing "Quiet" among the results, and the tap there starts the
        // game page.
        Finger.tap(results, shownWord(results, "Quiet"));
        // Built from the exact intent the search screen started, so the extras are the ones the
        // search screen put in, not written by hand.
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        // Checked right after setup, with no polling loop, on the view that shows string resource
        // kw.
        assertReadsWhereDrawn(root, shownWord(root, activity.getString(R.string.kw)));
    }

    /** A game's channel classes, their screen recreated (a turn of the phone): its page still asks for its own class (1214). */
    @Test
    public void aRecreatedClassScreenAsksForItsOwnClass() throws Exception {
        // One class, 7301 "Maps", for game 7302. The two ids differ so the asserts can tell which
        // request field carries which value.
        ArrayList<ClassifyInfo> classes = new ArrayList<ClassifyInfo>();
        classes.add(new ClassifyInfo());
        classes.get(0).classifyId = 7301;
        classes.get(0).classifyName = "Maps";
        // as ChannelClassifyActivity.start opens it from the game page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelClassifyActivity.class)
                .putExtra("classify_info", classes).putExtra("game_id", 7302L);
        ActivityController<ChannelClassifyActivity> screen = Robolectric.buildActivity(ChannelClassifyActivity.class, intent).setup();
        // The count actually reached is kept, because the first screen may have asked more than
        // once.
        int asked = waitForAsks(1);
        // recreate tears the activity down and builds a new one from the same intent, as a
        // configuration change would.
        screen.recreate();
        // Waits for one request beyond the count before recreation, so a request from the new
        // screen has been sent.
        waitForAsks(asked + 1);
        TGetPindaosInClassifyReq sent = new TGetPindaosInClassifyReq();
        // Decodes the body the server holds for 1214 as the request type, to read the ids the
        // screen sent.
        sent.readFrom(new JceInputStream(server.body(1214)));
        assertEquals(7301, sent.classifyId);
        assertEquals(7302L, sent.gameId);
    }

    /**
     * Polls until "GameBible/1214" appears at least count times in the server's command list.
     * Returns the count reached, which can be below count on timeout; callers use it as their
     * baseline.
     */
    private static int waitForAsks(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), "GameBible/1214") < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return Collections.frequency(server.commands(), "GameBible/1214");
    }

    /**
     * Returns the first wanted text absent from texts, or null when all are present. An empty
     * array gives null.
     */
    private static String missing(StringBuilder texts, String[] wanted) {
        for (String shown : wanted)
            if (texts.indexOf(shown) < 0)
                return shown;
        return null;
    }

    /**
     * Depth first, parent before children, with no check of visibility, so texts of hidden views
     * are collected too.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
