// Stand-in for the TVK video SDK's native player (demuxer, audio decoder and clock), a native
// library that is not here: it opens no stream, so it has no parameters, headers or frames to give.
package com.tencent.qqlive.mediaplayer.player;

import android.view.Surface;

public class PlayerNative {
    /** What every call that needs an open stream answers. */
    public static final int NO_STREAM = -1;

    public int setDecoderMode(int handle, Surface surface, int[] bufferParams, int width, int height,
                              int displayWidth, int displayHeight, int rotation, int modeParam) {
        return NO_STREAM;
    }

    public int getIntParam(int handle, int key) {
        return NO_STREAM;
    }

    public byte[] getUserData(int handle, int key) {
        return null;
    }

    /** Render at once: no clock to wait for. */
    public long onVideoFrameOutputV3(int handle, long timestamp, long renderTime) {
        return 0;
    }

    public int stop(int handle) {
        return 0;
    }

    public void unInitPlayer(int handle) {
    }
}
