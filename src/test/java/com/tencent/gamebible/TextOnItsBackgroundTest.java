package com.tencent.gamebible;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.jce.GameBible.GetNewPhizRsp;
import com.tencent.gamebible.jce.GameBible.PhizInfo;
import com.tencent.gamebible.jce.GameBible.TGetTopBannerRsp;
import com.tencent.gamebible.jce.GameBible.TTopBannerInfo;
import com.tencent.gamebible.live.host.MyCameraLiveActivity;
import com.tencent.gamebible.quora.home.QAHomeActivity;
import com.tencent.gamebible.sticker.StickerActivity;
import com.tencent.gamebible.sticker.StickerActivityTest;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Words read on what they sit on (contrast of at least 4.5:1): the Q&A home banner's words on the
 * darkened backdrop, the sticker editor's Done on its bar, the host camera room's header on the room
 * before a camera picture shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class TextOnItsBackgroundTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theBannerTheDoneAndTheCameraHeaderRead() throws Exception {
        // Q&A home with a banner (5563), so its coupon entry and its line show too.
        TTopBannerInfo banner = new TTopBannerInfo();
        banner.desc = "Weekly prize";
        TGetTopBannerRsp banners = new TGetTopBannerRsp();
        banners.banner_list = new ArrayList<TTopBannerInfo>();
        banners.banner_list.add(banner);
        server.register(5563, banners);
        GameInfo game = new GameInfo();
        game.gameId = 931;
        QAHomeActivity qa = Robolectric.buildActivity(QAHomeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), QAHomeActivity.class).putExtra("game_info", game)).setup().get();
        View root = qa.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 30000;
        while (!"Weekly prize".equals(((TextView) root.findViewById(R.id.aid)).getText().toString())
                && System.currentTimeMillis() < deadline) {
            idle();
        }
        layOut(root);
        ImageView backdrop = (ImageView) qa.findViewById(R.id.i9);
        int darkened = darkenedBackdrop(qa);
        int[] at = new int[2];
        backdrop.getLocationOnScreen(at);
        int backdropBottom = at[1] + backdrop.getHeight();
        for (int id : new int[] {R.id.ai_, R.id.aia, R.id.aib, R.id.aid}) {
            TextView word = (TextView) root.findViewById(id);
            word.getLocationOnScreen(at);
            assertTrue(word.getText() + " on the backdrop", word.isShown() && at[1] + word.getHeight() <= backdropBottom);
            assertReads(word, darkened);
        }

        // Sticker editor, opened on a picked photo.
        GetNewPhizRsp packages = new GetNewPhizRsp();
        packages.phiz_list = new ArrayList<PhizInfo>();
        server.register(263, packages);
        StickerActivity editor = StickerActivityTest.openEditor();
        ArrayList<View> done = new ArrayList<View>();
        editor.getTitleBar().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        assertReads((TextView) done.get(0),
                ((ColorDrawable) editor.getTitleBar().getBackgroundView().getBackground()).getColor());

        // Host camera room, before the camera's picture: its header on the room, or on the window.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyCameraLiveActivity.start(host, 1001, 77, 78);
        MyCameraLiveActivity room = Robolectric.buildActivity(MyCameraLiveActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        Drawable behind = room.findViewById(R.id.om).getBackground();
        if (behind == null) {
            behind = room.getWindow().getDecorView().getBackground();
        }
        for (int id : new int[] {R.id.a2g, R.id.a2i, R.id.a2p}) {
            assertReads((TextView) room.findViewById(id), ((ColorDrawable) behind).getColor());
        }
    }

    /** The Q&A home's backdrop colour under its shade, as drawn. */
    public static int darkenedBackdrop(Activity qa) {
        ImageView backdrop = (ImageView) qa.findViewById(R.id.i9);
        int shade = ((ColorDrawable) backdrop.getForeground()).getColor();
        int under = ((ColorDrawable) backdrop.getDrawable()).getColor();
        float a = Color.alpha(shade) / 255f;
        return Color.rgb((int) (Color.red(shade) * a + Color.red(under) * (1 - a)),
                (int) (Color.green(shade) * a + Color.green(under) * (1 - a)),
                (int) (Color.blue(shade) * a + Color.blue(under) * (1 - a)));
    }

    /** The text's colour on the background reads at 4.5:1 or more (the screens' own tests use it too). */
    public static void assertReads(TextView text, int background) {
        double a = luminance(text.getCurrentTextColor());
        double b = luminance(background);
        double ratio = (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
        assertTrue(text.getText() + ": " + ratio, ratio >= 4.5);
    }

    /** Waits up to 30 s, the main looper idled, until a view showing the word is shown, and returns it. */
    public static TextView shownWord(View root, String word) throws InterruptedException {
        ArrayList<View> found = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        while ((found.isEmpty() || !found.get(0).isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            found.clear();
            root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(word + " shown", !found.isEmpty() && found.get(0).isShown());
        return (TextView) found.get(0);
    }

    /** The word reads on the pixel drawn at its top left corner, the window laid out at 480x800. */
    public static void assertReadsWhereDrawn(View root, TextView text) {
        layOut(root);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        assertReads(text, shot.getPixel(at[0] + 1, at[1] + 1));
    }

    /** Relative luminance of an opaque colour, as the contrast ratio takes it. */
    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
