package com.tencent.gamebible.sticker;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.CheckIfUserBoughtGoodsRsp;
import com.tencent.gamebible.jce.GameBible.GetGoodsListRsp;
import com.tencent.gamebible.jce.GameBible.GetNewPhizRsp;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;
import com.tencent.gamebible.jce.GameBible.GoodsInfo;
import com.tencent.gamebible.jce.GameBible.PhizInfo;
import com.tencent.gamebible.jce.GameBible.YouBiGetTips;
import com.tencent.gamebible.redeem.decalredeem.DecalsRedeemActivity;
import com.tencent.gamebible.redeem.redeemmall.RedeemMallActivity;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.stickerview.StickerImageView;
import com.tencent.gamebible.sticker.stickerview.StickerParams;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.DecalPackageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The sticker editor, opened on a picked photo: once the decal packages (263) come, its sticker tab
 * shows the add entry, and a tap on it opens the decal redeem screen; a page of 8 stickers stands
 * wholly in the panel; its text editor's bar reads. The redeem screens: a closed one is let go, the
 * mall's goods stand once each, and the decal list's next page comes below the first.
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
        StickerActivity editor = openEditor();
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

    @Test
    public void aPageOfEightStickersIsAllInReach() throws Exception {
        GetNewPhizRsp packages = new GetNewPhizRsp();
        packages.phiz_list = new ArrayList<PhizInfo>();
        server.register(263, packages);
        ArrayList<DecalPackageInfo> downloaded = new ArrayList<DecalPackageInfo>();
        for (int i = 1; i <= 7; i++) {
            DecalPackageInfo pack = new DecalPackageInfo();
            pack.dpId = "p" + i;
            pack.name = "Pack " + i;
            pack.status = 10;
            DecalPackageManager.getInstance().savePackage(pack);
            downloaded.add(pack);
        }
        try {
            assertEquals(8, stickersInReach(openEditor()));
        } finally {
            // The package store outlives the test: the packages go back to not downloaded.
            for (DecalPackageInfo pack : downloaded) {
                pack.status = 0;
                DecalPackageManager.getInstance().savePackage(pack);
            }
        }
    }

    /** A text sticker's tap opens the text editor (result 1000): its Done and title read on its bar. */
    @Test
    public void theTextEditorsDoneReadsOnItsBar() throws Exception {
        StickerActivity editor = openEditor();
        InputTextActivity.start(editor, "Hi", 1000);
        InputTextActivity text = Robolectric.buildActivity(InputTextActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        ArrayList<View> done = new ArrayList<View>();
        text.getTitleBar().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        int bar = ((ColorDrawable) text.getTitleBar().getBackgroundView().getBackground()).getColor();
        assertReads((TextView) done.get(0), bar);
        assertReads(text.getTitleBar().getTitleView(), bar);
    }

    /** A sticker put on the last of eight pictures is an edit: Back asks to save it, not closes. */
    @Test
    public void backAfterAStickerOnTheLastOfEightPicturesAsksToSave() throws Exception {
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        for (int i = 0; i < 8; i++) {
            pictures.add(new Picture(photo("pick" + i + ".png").getPath()));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StickerActivity.start(host, pictures, 7, 1);
        StickerActivity editor = Robolectric.buildActivity(StickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while ((editor.pagerAdapter.getCurrentStickerFragment() == null
                || editor.pagerAdapter.getCurrentStickerFragment().getView() == null)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        StickerParams decal = new StickerParams();
        decal.filePath = photo("decal.png").getPath();
        editor.addStickerView(new StickerImageView(editor, decal));

        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(editor.isFinishing());
    }

    /** The decal redeem screen, once closed, is let go: the app's event center keeps no hold on it. */
    @Test
    public void aClosedRedeemScreenIsLetGo() throws Exception {
        server.register(263, new GetNewPhizRsp());
        WeakReference<Activity> screen = openAndCloseTheRedeemScreen();
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(50);
        }
        assertNull(screen.get());
    }

    private static WeakReference<Activity> openAndCloseTheRedeemScreen() throws Exception {
        ActivityController<DecalsRedeemActivity> redeem = Robolectric.buildActivity(DecalsRedeemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecalsRedeemActivity.class).putExtra("decals_type", 1)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        redeem.get().finish();
        redeem.pause().stop().destroy();
        return new WeakReference<Activity>(redeem.get());
    }

    /**
     * The mall's goods pulled again while their first page (751) is on the way: both pages come
     * before the first page's bought check (752) answers, and a further page comes below the second.
     */
    @Test
    public void aPullWhileTheMallLoadsLeavesOnePageAndTheNext() throws Exception {
        GetWaysToGetYouBiRsp ways = new GetWaysToGetYouBiRsp();
        ways.mapResult = new HashMap<Integer, YouBiGetTips>();
        for (int i = 1; i <= 4; i++)
            ways.mapResult.put(i, new YouBiGetTips());
        server.register(754, ways);
        GetGoodsListRsp goods = new GetGoodsListRsp();
        goods.next_index = 10;
        goods.charge_goods_info = new ArrayList<GoodsInfo>();
        for (int i = 0; i < 10; i++) {
            goods.charge_goods_info.add(new GoodsInfo());
            goods.charge_goods_info.get(i).phiz_info = new PhizInfo();
            goods.charge_goods_info.get(i).phiz_info.id = 6800 + i;
        }
        server.register(751, goods);
        CheckIfUserBoughtGoodsRsp bought = new CheckIfUserBoughtGoodsRsp();
        bought.mapResult = new HashMap<Integer, Boolean>();
        bought.mapResult.put(6800, false);
        server.register(752, bought);
        RedeemMallActivity mall = Robolectric.buildActivity(RedeemMallActivity.class).setup().get();
        View root = mall.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 30000;
        while (!server.commands().contains("GameBible/751") && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layOut(root);
        // A pull by hand, as Finger.drag idles the main looper after it and the first page would be taken up
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 100, 0));
        for (int y = 150; y <= 700; y += 50)
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 240, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 240, 700, 0));
        Thread.sleep(1000); // the pulled page's reply in before the screen takes up the first
        waitFor("GameBible/752", 2);
        layOut(root);
        for (int i = 0; i < 4; i++)
            Finger.dragUp(root);
        waitFor("GameBible/751", 3);
        assertEquals(20, packageRows(mall.getListView().getInnerListView().getAdapter()));
    }

    /** A drag to the end of the decal redeem list (263 pages of 10) adds the next page below the first. */
    @Test
    public void theNextDecalPageComesBelowTheFirst() throws Exception {
        GetNewPhizRsp packages = new GetNewPhizRsp();
        packages.relay = 10;
        packages.phiz_list = new ArrayList<PhizInfo>();
        for (int i = 0; i < 10; i++) {
            packages.phiz_list.add(new PhizInfo());
            packages.phiz_list.get(i).id = 6900 + i;
        }
        server.register(263, packages);
        server.register(752, new CheckIfUserBoughtGoodsRsp());
        int asked = Collections.frequency(server.commands(), "GameBible/263");
        DecalsRedeemActivity redeem = Robolectric.buildActivity(DecalsRedeemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecalsRedeemActivity.class).putExtra("decals_type", 1)).setup().get();
        View root = redeem.getWindow().getDecorView();
        waitFor("GameBible/263", asked + 1);
        layOut(root);
        for (int i = 0; i < 4; i++)
            Finger.dragUp(root);
        waitFor("GameBible/263", asked + 2);
        assertEquals(20, packageRows(redeem.getListView().getInnerListView().getAdapter()));
    }

    /** Main-thread work until the server has had the command n times and its replies are taken up. */
    private static void waitFor(String command, int n) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), command) < n && System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int packageRows(ListAdapter rows) {
        int shown = 0;
        for (int i = 0; i < rows.getCount(); i++)
            if (rows.getItem(i) instanceof DecalPackageInfo)
                shown++;
        return shown;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** How many cells of the sticker page in sight stand wholly inside the panel, on the screen. */
    private static int stickersInReach(StickerActivity editor) throws Exception {
        View root = editor.getWindow().getDecorView();
        GridView grid = null;
        long deadline = System.currentTimeMillis() + 30000;
        while ((grid == null || grid.getAdapter().getCount() < 8) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            grid = gridInSight((ViewGroup) root.findViewById(R.id.rx));
        }
        View panel = root.findViewById(R.id.rx);
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        Rect reach = new Rect(at[0], at[1], at[0] + panel.getWidth(),
                Math.min(800, at[1] + panel.getHeight()));
        Set<Object> inReach = new HashSet<Object>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.r2);
            cell.getLocationOnScreen(at);
            if (cell.isShown() && reach.contains(new Rect(at[0], at[1],
                    at[0] + cell.getWidth(), at[1] + cell.getHeight())))
                inReach.add(cell.getTag());
        }
        return inReach.size();
    }

    /**
     * The sticker grid of the page laid out where the panel's pager stands. A late package reply
     * (263) rebuilds the pager's pages and leaves the replaced ones, never laid out, before them.
     */
    private static GridView gridInSight(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX() && page.findViewById(R.id.ra) != null)
                return (GridView) page.findViewById(R.id.ra);
        }
        return null;
    }

    /** Opens the editor on a picked photo, as the picture picker does. */
    public static StickerActivity openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(new Picture(photo.getPath()));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StickerActivity.start(host, pictures, 0, 1);
        return Robolectric.buildActivity(StickerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** An 8x8 picture saved in the app's cache under the given name. */
    private static File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }
}
