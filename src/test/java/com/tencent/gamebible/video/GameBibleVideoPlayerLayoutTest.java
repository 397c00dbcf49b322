package com.tencent.gamebible.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;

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

    /** A drag up in full screen shows the volume with its level: 10 of 15 lights 6 of the 10 bars. */
    @Test
    public void aVolumeDragInFullScreenLightsTheLevelBars() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        GameBibleVideoPlayerLayout layout = new GameBibleVideoPlayerLayout(screen);
        screen.setContentView(layout);
        layout.enterFullScreen(screen);
        layout.layout(0, 0, 1000, 1000);

        Finger.drag(layout, 700, 100);
        ViewGroup bars = (ViewGroup) layout.findViewById(R.id.a5d);
        int lit = 0;
        for (int i = 0; i < bars.getChildCount(); i++) {
            lit += bars.getChildAt(i).isEnabled() ? 1 : 0;
        }
        assertEquals(6, lit);
    }
}
