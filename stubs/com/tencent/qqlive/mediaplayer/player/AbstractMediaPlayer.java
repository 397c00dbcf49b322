// Stand-in for the TVK video SDK's player base over its native player (PlayerNative, not here): it
// holds the state, size, view and listener its hardware-decoding subclass uses. With no native
// player no stream is opened, so no player gets past PREPARING; the calls check the state.
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractMediaPlayer implements IPlayerBase {

    /** Told of the player's events (number, data, two values). */
    public interface PlayerListener {
        void onEvent(int event, byte[] param0, long param1, long param2);
    }

    /** What draws the decoded frames. */
    public interface Renderer {
        void stop();
    }

    /** MIME types by stream type: 1 H.264, 3 HEVC. */
    protected final String[] mimeTypes = {null, "video/avc", null, "video/hevc"};
    protected final List<Integer> supportedFormats = Arrays.asList(1, 3);
    protected final PlayerNative nativePlayer = new PlayerNative();
    protected int nativeHandle;
    protected final Context context;
    protected final int maxInputTimeouts;
    protected final int maxOutputTimeouts;
    protected volatile PlayerState state = PlayerState.IDLE;
    protected PlayerListener listener;
    protected Renderer renderer;
    protected IVideoViewBase videoView;
    protected int videoWidth;
    protected int videoHeight;
    protected boolean playing;

    protected AbstractMediaPlayer(Context context, int coreType, DecoderParams params, int maxTimeOut, int decoderMode) {
        this.context = context;
        this.maxInputTimeouts = maxTimeOut;
        this.maxOutputTimeouts = maxTimeOut;
    }


    protected static String getMimeType(String[] types, int streamType) {
        return streamType >= 0 && streamType < types.length ? types[streamType] : null;
    }

    public int initDecoder() {
        return 0;
    }

    public void updateVideoView(IVideoViewBase view) {
        videoView = view;
    }

    public void startPlayback() throws Exception {
        if (state != PlayerState.PREPARED && state != PlayerState.PAUSED) {
            throw new IllegalStateException("error state: " + state);
        }
        state = PlayerState.STARTED;
        playing = true;
    }

    public void seekTo(int seekPos, int seekMode) throws IllegalAccessException {
        if (state == PlayerState.STARTED) {
            state = PlayerState.STARTED_SEEKING;
        } else if (state == PlayerState.PAUSED) {
            state = PlayerState.PAUSED_SEEKING;
        } else {
            throw new IllegalStateException("error state: " + state);
        }
    }

    public abstract void stop() throws IllegalAccessException;

    public abstract void release();

    /** A compressed video frame from the native player. */
    public abstract int onVideoStreamDataV2(byte[] data, int offset, int size, long pts, long dts, int flag, long renderTime);

    public abstract void onUserData(int type, byte[] data, int size);

    public abstract void onEvent(int event, byte[] param0, long param1, long param2);

    /** Audio is decoded by the native player, which is not here. */
    protected void stopAudioDecoder() {
    }

    protected void releaseTimestamps() {
    }

    protected void releaseRenderer() {
        renderer = null;
    }

    protected void resetDecodeState() {
        videoWidth = 0;
        videoHeight = 0;
        playing = false;
    }

    /** In milliseconds; 0 with no stream. */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
