package com.tencent.gamebible.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.GetNewPhizRsp;
import com.tencent.gamebible.jce.GameBible.PhizInfo;
import com.tencent.gamebible.redeem.decalredeem.DecalsRedeemActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sticker editor, opened on a picked photo: once the decal packages (263) come, its sticker tab
 * shows the add entry, and a tap on it opens the decal redeem screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theStickerTabsAddEntryOpensTheRedeemScreen() throws Exception {
        GetNewPhizRsp packages = new GetNewPhizRsp();
        packages.phiz_list = new ArrayList<PhizInfo>();
        server.register(263, packages);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(new Picture(photo.getPath()));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StickerActivity.start(host, pictures, 0, 1);
        StickerActivity editor = Robolectric.buildActivity(StickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = editor.getWindow().getDecorView();
        View add = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (add == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            add = root.findViewById(R.id.r2);
        }
        assertNotNull(add);
        add.performClick();
        assertEquals(DecalsRedeemActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
