package com.tencent.gamebible.picture;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.personalcenter.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The picture preview, opened from the feedback screen's picker by a tap on a picture's check mark: its title reads on the page behind its see-through bar. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleReadsOnThePage() throws Exception {
        putAPictureInMediaStore("preview.png");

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
        while (grid.getChildCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the camera cell, then the picture
        Finger.tap(picker.getWindow().getDecorView(), grid.getChildAt(1).findViewById(R.id.a3w));
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();

        assertEquals("1/1", preview.getTitleBar().getTitleView().getText().toString());
        assertTrue(preview.getTitleBar().getTitleView().isShown());
        // the bar is see-through: behind the title is the page, or the window under it
        Drawable behind = ((View) preview.findViewById(R.id.i6).getParent()).getBackground();
        if (behind == null) {
            behind = preview.getWindow().getDecorView().getBackground();
        }
        assertReads(preview.getTitleBar().getTitleView(), ((ColorDrawable) behind).getColor());
    }

    /** One picture in the phone's MediaStore (Robolectric's stand-in provider puts it under Pictures/), for a picker to show. */
    public static void putAPictureInMediaStore(String displayName) {
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
    }
}
