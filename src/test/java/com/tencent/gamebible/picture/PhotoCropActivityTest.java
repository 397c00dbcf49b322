/*
 * Writes a 400 by 300 solid red PNG into the cache dir, starts the crop screen through
 * PhotoCropActivity.startCrop from a host activity, and builds PhotoCropActivity from the intent
 * the host recorded. The test presses the title bar's save button and checks the result: its code,
 * its FROM_WHERE extra and the JPEG named by CROP_IMAGE_URL. waitUntil() pumps the main looper
 * until the image is loaded or the result is set. Native graphics mode gives the bitmaps real
 * pixels, so the colour check reads actual image data.
 */
package com.tencent.gamebible.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Cropping a picture (an avatar): the screen loads the photo, and "save" hands back a square JPEG
 * of the asked size cut from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropActivityTest {

    @Test
    public void savingHandsBackASquareCutOfThePhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Wider than tall, so a 200 by 200 square fits inside it.
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Solid red, so every pixel of any cut from it must be red.
        source.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 3 passed here is the value the test expects back as FROM_WHERE.
        PhotoCropActivity.startCrop(host, photo.getPath(), 200, 200, 0, 200, 200, 1, 3, 9);
        // startCrop only records the intent in the host's shadow; it is taken out and built here.
        Intent started = shadowOf(host).getNextStartedActivity();
        // visible() attaches the window so the crop view is laid out.
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class, started).setup().visible().get();
        waitUntil(activity, false);
        assertTrue(activity.cropView.getDrawable() != null);

        ArrayList<View> save = new ArrayList<View>();
        // The save button is found by its text, string pn, within the title bar.
        activity.getTitleBar().findViewsWithText(save, activity.getString(R.string.pn), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        waitUntil(activity, true);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, result.getIntExtra("FROM_WHERE", 0));
        Bitmap cropped = BitmapFactory.decodeFile(result.getStringExtra("CROP_IMAGE_URL"));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        int middle = cropped.getPixel(100, 100);
        // A red channel above 200 and green below 50 at the centre shows the cut came from the red
        // source.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 50);
    }

    /**
     * With saved false it waits for the crop view's drawable, with saved true for a result intent;
     * both waits stop after 30 seconds.
     */
    private static void waitUntil(PhotoCropActivity activity, boolean saved) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline
                && (saved ? shadowOf(activity).getResultIntent() == null : activity.cropView.getDrawable() == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle drains work posted after the condition was met or time ran out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
