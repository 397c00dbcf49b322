package com.tencent.gamebible.picture;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.personalcenter.feedback.FeedBackActivity;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The picture preview, opened from the feedback screen's picker by a tap on a picture (its check mark only picks it): its title and back arrow read on the page behind its bar, and on the bar's face over a tall, pale photo after a swipe. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleReadsOnThePage() throws Exception {
        putAPictureInMediaStore("preview.png");
        // and a tall, pale photo, shaped like the window so that it lies under the back arrow too
        Bitmap photo = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xffe8e8e8);
        OutputStream file = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(putAPictureInMediaStore("pale.png"));
        photo.compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();

        // the feedback screen's add-picture cell opens the picker (the publish screens' picker shows its preview in itself)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedBackActivity.start(host);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View add = ((GridView) feedback.findViewById(R.id.tv)).getChildAt(0).findViewById(R.id.tw);
        Finger.forgetTheLastTap();
        Finger.tap(feedback.getWindow().getDecorView(), add);
        LocalPicPickerActivity picker = Robolectric.buildActivity(LocalPicPickerActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.a3n);
        long deadline = System.currentTimeMillis() + 30000;
        while (grid.getChildCount() < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the camera cell, then the pictures (newest first)
        int pale = ((Picture) grid.getItemAtPosition(1)).path.contains("/pale") ? 1 : 2;
        Finger.tap(picker.getWindow().getDecorView(), grid.getChildAt(3 - pale).findViewById(R.id.a3t));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();

        assertEquals("1/1", preview.getTitleBar().getTitleView().getText().toString());
        assertTrue(preview.getTitleBar().getTitleView().isShown());
        // no photo shows under the bar's see-through dark face: behind the title is the page, or the window under it
        Drawable behind = ((View) preview.findViewById(R.id.i6).getParent()).getBackground();
        if (behind == null) {
            behind = preview.getWindow().getDecorView().getBackground();
        }
        assertReads(preview.getTitleBar().getTitleView(), ((ColorDrawable) behind).getColor());
        theBackArrowReads(preview, "over black");

        // the pale photo picked too by its check mark, which opens nothing, then the first picture's preview: a swipe brings the photo under the bar
        Finger.tap(picker.getWindow().getDecorView(), grid.getChildAt(pale).findViewById(R.id.a3w));
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(grid.getChildAt(pale).findViewById(R.id.a3w).isSelected());
        Finger.tap(picker.getWindow().getDecorView(), grid.getChildAt(3 - pale).findViewById(R.id.a3t));
        preview = Robolectric.buildActivity(PreviewImageActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        View root = preview.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 400, 0));
        for (int x = 360; x >= 80; x -= 40)
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 - x, MotionEvent.ACTION_MOVE, x, 400, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 80, 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2/2", preview.getTitleBar().getTitleView().getText().toString());
        Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        // the bar as drawn beside the title, over the photo
        int[] at = new int[2];
        preview.getTitleBar().getTitleView().getLocationInWindow(at);
        assertReads(preview.getTitleBar().getTitleView(), drawn.getPixel(at[0] - 3, at[1] + preview.getTitleBar().getTitleView().getHeight() / 2));
        theBackArrowReads(preview, "over the pale photo");
    }

    /** The picker's camera cell opens the camera; cancelling it closes the capture page, so the picker is back. */
    @Test
    public void cancellingTheCameraClosesTheCapturePage() throws Exception {
        putAPictureInMediaStore("camera.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedBackActivity.start(host);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Finger.forgetTheLastTap();
        Finger.tap(feedback.getWindow().getDecorView(), ((GridView) feedback.findViewById(R.id.tv)).getChildAt(0).findViewById(R.id.tw));
        LocalPicPickerActivity picker = Robolectric.buildActivity(LocalPicPickerActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.a3n);
        long deadline = System.currentTimeMillis() + 30000;
        while (grid.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ProviderInfo scanner = new ProviderInfo();
        scanner.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(scanner);
        Finger.tap(picker.getWindow().getDecorView(), grid.getChildAt(0));
        Intent opened = shadowOf(picker).getNextStartedActivity();
        assertEquals(CaptureImageActivity.class.getName(), opened.getComponent().getClassName());
        CaptureImageActivity capture = Robolectric.buildActivity(CaptureImageActivity.class, opened).setup().get();
        Intent camera = shadowOf(capture).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(capture).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertTrue(capture.isFinishing());
    }

    /** The phone's media scanner, which Android asks for a content address of the file the camera is to write. */
    public static class MediaScanner extends ContentProvider {
        public boolean onCreate() { return true; }
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The back arrow's drawn pixels (those farthest from the bar) on the bar's drawn pixel at the left button's top right corner. */
    private static void theBackArrowReads(PreviewImageActivity preview, String where) {
        View root = preview.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        View arrow = preview.getTitleBar().getLeftButton();
        assertTrue(arrow.isShown());
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        int bar = drawn.getPixel(at[0] + arrow.getWidth() - 2, at[1] + 2);
        double most = 1;
        for (int x = at[0]; x < at[0] + arrow.getWidth(); x++)
            for (int y = at[1]; y < at[1] + arrow.getHeight(); y++)
                most = Math.max(most, ColorUtils.calculateContrast(drawn.getPixel(x, y), bar));
        assertTrue("the back arrow " + where + ": " + most, most >= 4.5);
    }

    /** One picture in the phone's MediaStore (Robolectric's stand-in provider puts it under Pictures/), for a picker to show. */
    public static Uri putAPictureInMediaStore(String displayName) {
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
    }
}
