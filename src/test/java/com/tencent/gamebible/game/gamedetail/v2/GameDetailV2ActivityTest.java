/*
 * Checks the newer game page under Robolectric, against a local test server that answers each
 * command with the reply registered for it, and for the download test a JDK HttpServer that
 * streams a seeded one-megabyte file slowly. The server is static and is set as the client's debug
 * address once, so registrations persist across tests. Each test builds the page and then polls
 * through idleUntil or an equivalent loop. Each pass idles the main looper, sleeps briefly in real
 * time and lays the page out 8000 pixels tall so list rows exist, up to 30 seconds. Texts are read
 * through collect; the download button is located with find and rendered with drawn for pixel
 * checks.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.sun.net.httpserver.HttpServer;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;
import com.tencent.gamebible.downloadbtn.PackageBroadcastReciver;

import com.tencent.gamebible.jce.GameBible.TAndroidExtInfo;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameTotalRatesRsp;
import com.tencent.gamebible.jce.GameBible.TGetNewGameDetailRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRRInfoListRsp;
import com.tencent.gamebible.jce.GameBible.TNewGameBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPublishGameRateReq;
import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** Job 15, game page: the detail (5660), its rating (5651) and the players' reviews (5652) show on the page. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailV2ActivityTest {

    /**
     * Static, so the debug address set once stays valid for every test in the class.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theGamePageShowsDetailRatingAndReviews() throws Exception {
        // Game 9, "Rocket", whose name and recommend_desc "fly far" should both show on the page.
        TGetNewGameDetailRsp detail = new TGetNewGameDetailRsp();
        detail.base_info = new TNewGameBaseInfo();
        detail.base_info.game_id = 9;
        detail.base_info.game_name = "Rocket";
        detail.base_info.recommend_desc = "fly far";
        detail.android_ext_info = new TAndroidExtInfo();
        detail.android_ext_info.pkg_name = "com.example.rocket";
        detail.android_ext_info.download_url = "http://127.0.0.1:1/rocket.apk";
        server.register(5660, detail);
        // ave_rate is a string. The wanted "|8.5" has no closing pipe, so any text that starts
        // with 8.5 matches.
        TGetGameTotalRatesRsp rates = new TGetGameTotalRatesRsp();
        rates.ave_rate = "8.5";
        rates.rate_count = 12;
        server.register(5651, rates);
        UserGameRRInfo review = new UserGameRRInfo();
        review.rate = 4;
        review.review = "great game";
        review.user_info = new TBriefUserInfo();
        review.user_info.userName = "ann";
        review.user_info.face = "";
        TGetUserGameRRInfoListRsp reviews = new TGetUserGameRRInfoListRsp();
        reviews.next_index = -1;
        reviews.user_game_rrinfos = new ArrayList<UserGameRRInfo>();
        reviews.user_game_rrinfos.add(review);
        server.register(5652, reviews);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailV2Activity.class).putExtra("game_id", 9L);
        GameDetailV2Activity activity = Robolectric.buildActivity(GameDetailV2Activity.class, intent).setup().get();
        // The three replies land in any order: wait (30 s at most) until all of them show.
        String[] shown = {"|Rocket|", "|fly far|", "|8.5", "|ann|", "|great game|"};
        StringBuilder texts = new StringBuilder();
        // Starts out non-null, so the loop body runs at least once before the check.
        String missing = shown[0];
        for (long end = System.currentTimeMillis() + 30000; missing != null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View page = activity.getWindow().getDecorView();
            // The header is a row of the page's list, so the page is laid out tall enough for it
            // and the review rows to be created.
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 8000);
            texts.setLength(0);
            collect(page, texts.append('|'));
            // Recomputed every pass, keeping the earliest absent text in array order.
            missing = null;
            for (String one : shown)
                if (missing == null && texts.indexOf(one) < 0)
                    missing = one;
        }
        assertNull(missing + " not in " + texts, missing);
    }

    /** A review of only spaces, sent with the keyboard's Done, is not published; a written one is. */
    @Test
    public void doneSendsNoBlankReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailV2Activity.class).putExtra("game_id", 29L);
        GameDetailV2Activity activity = Robolectric.buildActivity(GameDetailV2Activity.class, intent).setup().get();
        // The click on w2 opens a dialog, which getLatestDialog fetches.
        activity.findViewById(R.id.w2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText review = (EditText) dialog.findViewById(R.id.w0);
        review.setText("   ");
        ((RatingBar) dialog.findViewById(R.id.vy)).setRating(4);
        // First Done, with a review of only spaces.
        review.onEditorAction(EditorInfo.IME_ACTION_DONE);
        review.setText("fun");
        // Second Done, with the text "fun".
        review.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TPublishGameRateReq sent = new TPublishGameRateReq();
        // body(5654) is null until a rating is published. The loop decodes each body that has
        // arrived until its review reads "fun".
        for (long end = System.currentTimeMillis() + 30000; !"fun".equals(sent.review) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            if (server.body(5654) != null)
                sent.readFrom(new JceInputStream(server.body(5654)));
        }
        assertEquals("fun", sent.review);
        // Exactly one 5654 command means the blank Done sent nothing. The message lists all
        // commands seen.
        assertEquals(server.commands().toString(), 1, Collections.frequency(server.commands(), "GameBible/5654"));
    }

    /** A pulled reload whose review has no text shows no text on the row that showed the earlier review. */
    @Test
    public void aReviewWithoutTextShowsNoEarlierText() throws Exception {
        // Before the page opens, the review list holds one review by "bo" with text.
        server.register(5652, reviews("bo", "first words"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailV2Activity.class).putExtra("game_id", 59L);
        GameDetailV2Activity activity = Robolectric.buildActivity(GameDetailV2Activity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        idleUntil(page, () -> { texts.setLength(0); collect(page, texts.append('|')); return texts.indexOf("|first words|") >= 0; });
        // The reload's reply holds one review by "cy" with empty text.
        server.register(5652, reviews("cy", ""));
        activity.getRecyclerView().setRefreshing(); // the user pulls the page down
        idleUntil(page, () -> { texts.setLength(0); collect(page, texts.append('|')); return texts.indexOf("|cy|") >= 0; });
        // "first words" is searched for without pipes, so any view still containing it fails the
        // check.
        assertTrue(texts.toString(), texts.indexOf("|cy|") >= 0 && texts.indexOf("first words") < 0);
    }

    /**
     * Builds a one-review reply with rating 3, the given user name and the given text, and
     * next_index -1.
     */
    private static TGetUserGameRRInfoListRsp reviews(String name, String text) {
        UserGameRRInfo review = new UserGameRRInfo();
        review.rate = 3;
        review.review = text;
        review.user_info = new TBriefUserInfo();
        review.user_info.userName = name;
        TGetUserGameRRInfoListRsp reviews = new TGetUserGameRRInfoListRsp();
        reviews.next_index = -1;
        reviews.user_game_rrinfos = new ArrayList<UserGameRRInfo>(Collections.singletonList(review));
        return reviews;
    }

    /** The page's download button: a tap while it downloads stops the transfer and offers Resume, which fetches the rest once; each word it shows (Download, the percentage, Resume, Install, Launch) reads on what is drawn behind it and stands in the middle, clear of the frame. */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapPausesTheGameDownloadAndResumeFinishesIt() throws Exception {
        // an APK's size: the JVM's HttpURLConnection (not Android's) reads up to 512 KB of a closed response on, to reuse the connection
        final byte[] apk = new byte[1 << 20];
        // Seeded, so the bytes are the same every run; the finished file is compared with them at
        // the end.
        new Random(19).nextBytes(apk);
        // Total bytes written by the handler, summed across the first request and the resumed one.
        final AtomicLong served = new AtomicLong();
        // Port 0 lets the system pick a free port, which the download URL reads back.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/slow.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range"); // bytes=N-
            // Strips every non-digit from "bytes=N-". For example, "bytes=524288-" gives 524288.
            // With no Range header the file is sent from its start.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // 200 for the whole file, 206 for a resumed part. The length is what remains: for
            // example, from 524288 it is 1048576 - 524288 = 524288.
            exchange.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
            OutputStream out = exchange.getResponseBody();
            // 64 chunks of 16384 bytes, with a 20 ms sleep after each, so the full file takes at
            // least about 1.3 s. That leaves time for the test to pause mid-transfer.
            for (int i = from; i < apk.length; i += 16384) { // 16 KB each 20 ms
                out.write(apk, i, Math.min(16384, apk.length - i));
                out.flush();
                served.addAndGet(Math.min(16384, apk.length - i));
                // An interrupted handler returns without writing more or closing the body.
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
            out.close();
        });
        http.start();
        try {
            TGetNewGameDetailRsp detail = new TGetNewGameDetailRsp();
            detail.base_info = new TNewGameBaseInfo();
            detail.base_info.game_id = 19;
            detail.base_info.game_name = "Slow";
            detail.android_ext_info = new TAndroidExtInfo();
            detail.android_ext_info.pkg_name = "com.example.slow";
            detail.android_ext_info.download_url = "http://127.0.0.1:" + http.getAddress().getPort() + "/slow.apk";
            // The size matches the file, 1048576 bytes, so the button shows "Download 1024K" and
            // percentages out of the whole file.
            detail.android_ext_info.pkg_size = apk.length;
            server.register(5660, detail);
            ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Fakes a connected Wi-Fi network, and the following lines a mounted external storage
            // with stats registered for its directory, for the download code to see.
            shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailV2Activity.class).putExtra("game_id", 19L);
            View page = Robolectric.buildActivity(GameDetailV2Activity.class, intent).setup().get().getWindow().getDecorView();
            // Waits until the page has a DownloadBtn with download info bound. find runs again
            // inside the condition because the button may not exist yet.
            idleUntil(page, () -> find(page) != null && find(page).getDownLoadInfo() != null);
            DownloadBtn button = find(page);
            GameDownLoadInfo info = button.getDownLoadInfo();
            TextView text = (TextView) button.findViewById(R.id.aie);
            // The middle row of the button, where every pixel probe is taken.
            int y = button.getHeight() / 2;
            assertReads(text, drawn(button).getPixel(button.getWidth() - 3, y)); // "Download 1024K" on the empty button, past the word
            assertCentred(text);

            button.performClick(); // download
            // Waits until the state is downloading and the handler has written at least one byte.
            idleUntil(page, () -> info.mState == GameDownLoadInfo.STATE_DOWNLOADING && served.get() > 0);
            // below half way the percentage is all past the fill: its pixel most unlike the empty part, on the empty part
            idleUntil(page, () -> text.getText().toString().matches("[1-3]?\\d%"));
            Bitmap early = drawn(button);
            int empty = early.getPixel(button.getWidth() - 3, y);
            int blue = empty;
            // Scans from 3 pixels past the fill edge to 3 short of the right end. For example, a
            // width of 300 at 20% scans x = 63 to 296. The pixel whose luminance differs most from
            // the empty part is kept as the word's colour as drawn.
            for (int x = button.getWidth() * Integer.parseInt(text.getText().toString().replace("%", "")) / 100 + 3; x < button.getWidth() - 3; x++)
                blue = Math.abs(Color.luminance(early.getPixel(x, y)) - Color.luminance(empty)) > Math.abs(Color.luminance(blue) - Color.luminance(empty)) ? early.getPixel(x, y) : blue;
            // A separate TextView carrying the colour found, because the colour drawn is what must
            // read, not the text colour set on the view.
            TextView earlyAsDrawn = new TextView(button.getContext());
            earlyAsDrawn.setText(text.getText());
            earlyAsDrawn.setTextColor(blue);
            assertReads(earlyAsDrawn, empty);
            button.performClick(); // pause
            idleUntil(page, () -> "Resume".equals(text.getText().toString()));
            assertEquals("Resume", text.getText().toString());
            assertReads(text, drawn(button).getPixel(button.getWidth() - 3, y));
            assertCentred(text);
            // The first sleep lets chunks already in flight finish. The second shows that nothing
            // more is written while paused.
            Thread.sleep(200);
            long stopped = served.get();
            Thread.sleep(500);
            assertEquals(stopped, served.get()); // no more bytes go out
            assertTrue(stopped < apk.length);
            // The size of the partial file at the pause, which the resumed request should start
            // from.
            long kept = new File(info.getPath()).length();

            button.performClick(); // resume
            // past half way the percentage's start is white on the fill
            idleUntil(page, () -> text.getText().toString().matches("[5-9]\\d%"));
            // the gradient draws it, not its text colour: the brightest of its start as drawn, on the fill at its start (clear of the centred word)
            Bitmap drawn = drawn(button);
            // Just inside the fill's edge. For example, a width of 300 at 60% gives x = 178. The
            // brightest pixel left of it on the middle row stands for the glyph colour, which is
            // checked against the fill at x = 3.
            int fill = button.getWidth() * Integer.parseInt(text.getText().toString().replace("%", "")) / 100 - 2;
            int glyph = drawn.getPixel(fill, y);
            for (int x = 0; x < fill; x++)
                glyph = Color.luminance(drawn.getPixel(x, y)) > Color.luminance(glyph) ? drawn.getPixel(x, y) : glyph;
            TextView asDrawn = new TextView(button.getContext());
            asDrawn.setText(text.getText());
            asDrawn.setTextColor(glyph);
            assertReads(asDrawn, drawn.getPixel(3, y));
            // Waits for the resumed transfer to finish.
            idleUntil(page, () -> info.mState == GameDownLoadInfo.STATE_DOWNLOAD_DONE);
            assertEquals(GameDownLoadInfo.STATE_DOWNLOAD_DONE, info.mState);
            assertEquals("Install", text.getText().toString());
            assertReads(text, drawn(button).getPixel(button.getWidth() - 3, y)); // the fill at its end, past the word
            assertCentred(text);
            // the game installed: Android hands the manifest's receiver the package (Robolectric's copy of its filter drops the data scheme, so it is handed here)
            new PackageBroadcastReciver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.slow")));
            idleUntil(page, () -> "Launch".equals(text.getText().toString()));
            assertEquals("Launch", text.getText().toString());
            assertReads(text, drawn(button).getPixel(button.getWidth() - 3, y));
            assertCentred(text);
            // The bytes served after the pause equal the file size minus what was kept. For
            // example, 400000 kept means 648576 served after the pause.
            assertEquals(apk.length - kept, served.get() - stopped); // only the rest came, once
            assertArrayEquals(apk, Files.readAllBytes(new File(info.getPath()).toPath()));
        } finally {
            // Stops the HTTP server even when an assertion above fails.
            http.stop(0);
        }
    }

    /** Idles the main looper until done (30 s at most), laying the page out tall: the header is a row of its list. */
    private static void idleUntil(View page, Callable<Boolean> done) throws Exception {
        // done is checked before each idle, so an already-true condition returns at once. On
        // timeout the method returns silently and the caller's assert reports the failure.
        for (long end = System.currentTimeMillis() + 30000; !done.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 8000);
        }
    }

    /** The word as drawn stands clear of the frame: in the middle of its room (the button, less the icon beside Download). */
    private static void assertCentred(TextView text) {
        // The text's room: its width less the compound padding on both sides, which includes the
        // icon beside Download.
        float room = text.getWidth() - text.getCompoundPaddingLeft() - text.getCompoundPaddingRight();
        // The left gap must equal the right gap within 2 pixels. For example, with a room of 200
        // and a line from 60 to 140, both gaps are 60.
        assertEquals(text.getText() + " in " + room, text.getLayout().getLineLeft(0), room - text.getLayout().getLineRight(0), 2);
    }

    /** The view as drawn. */
    private static Bitmap drawn(View view) {
        // An ARGB_8888 bitmap the size of the view. The draw paints background, fill and text,
        // with real pixels under the NATIVE graphics mode the tests set.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Depth first, returning the first DownloadBtn met, or null when the tree has none.
     */
    private static DownloadBtn find(View view) {
        DownloadBtn found = view instanceof DownloadBtn ? (DownloadBtn) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = find(((ViewGroup) view).getChildAt(i));
        return found;
    }

    /**
     * Same traversal as on the older page: every TextView's text, each followed by '|', hidden
     * views included.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView)
            texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
