/*
 * Exercises VideoPlayerLayout without a screen around it. One test plays a URL through the
 * layout's player, with ShadowMediaPlayer supplying a 30 s media, and records every play-state
 * change. The other sets a known music volume, lays the view out 1000 by 1000 in full screen with
 * slide gestures on, and checks how much a vertical drag raises the volume.
 */
package com.tencent.gamebible.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.tencent.gamebible.Finger;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerLayoutTest {

    @Test
    public void urlIsPreparedThenPlaysAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialised before the layout is built.
        TVK_SDKMgr.initSdk(app, "", "");
        String url = "http://127.0.0.1/video.mp4";
        // Only this exact URL has media info, so this is the media that the player's data source
        // must match.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        final List<Integer> states = new ArrayList<Integer>();
        VideoPlayerLayout layout = new VideoPlayerLayout(app);
        layout.setVideoPlayStateChangedListener(new VideoPlayerLayout.PlayStateListener() {
            @Override
            public void onPlayStateChanged(VideoPlayerLayout videoPlayerLayout, int newState) {
                states.add(newState);
            }
        });

        // The prepared listener is attached only after setUrl. It still gets the callback because
        // preparation is not delivered until the main looper is idled below.
        layout.setUrl(url, true);
        final List<PlayerController> prepared = new ArrayList<PlayerController>();
        layout.getVideoPlayer().setPreparedListener(new PlayerController.PreparedListener() {
            @Override
            public void onPrepared(PlayerController vp) {
                prepared.add(vp);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one prepared callback: preparing a second time would give a size of 2.
        assertEquals(1, prepared.size());
        // 30000 is the duration given in the MediaInfo above.
        assertEquals(30000, layout.getVideoPlayer().getDuration());
        // start reports success, and the player must be playing right afterwards.
        assertTrue(layout.start());
        assertTrue(layout.getVideoPlayer().isPlaying());
        layout.stop();

        // opened (0), prepared (1), playing (2), stopped (6)
        assertEquals("[0, 1, 2, 6]", states.toString());
    }

    @Test
    public void dragStraightUpOnTheLeftHalfRaisesTheVolumeByItsShare() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 of the music stream is the starting point of the drag's worked sum below.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VideoPlayerLayout layout = new VideoPlayerLayout(app);
        // A 1000 px tall layout means a 600 px drag is 0.6 of the height.
        layout.layout(0, 0, 1000, 1000);
        layout.fullScreen = true;
        layout.setEnableSlideGestures(true);

        // 600 px of 1000 up, in 50 px moves at x 240: 0.6 * 40% of the range 15 gives 3 more.
        Finger.drag(layout, 700, 100);
        // 7 at the start plus the 3 from the drag.
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
