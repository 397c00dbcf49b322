package com.tencent.gamebible.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A video given by its id goes to the video SDK's play manager for its stream; no video server
 * answers here, so the player reports an error and the layout offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBibleVideoPlayerLayoutTest {

    @Test
    public void aVideoByIdThatCannotBeResolvedShowsTheRetry() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        TVK_SDKMgr.initSdk(screen, "", "");
        GameBibleVideoPlayerLayout layout = new GameBibleVideoPlayerLayout(screen);
        screen.setContentView(layout);

        layout.setLiveUrl("v0012", true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(layout.errorUiController.isShowing());
    }
}
