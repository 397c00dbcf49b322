// Stand-in for the TVK video SDK's IVideoViewBase: the view a TVK player draws into.
package com.tencent.qqlive.mediaplayer.view;

import java.nio.ByteBuffer;

public interface IVideoViewBase {
    /** Drops what the view shows, ready for the next video. */
    void resetView();

    /** Picks the kind of display view a player draws into (3: a frame renderer's). */
    void chooseDisplayView(int type);

    int getViewWidth();

    int getViewHeight();

    /** What a decoder draws into: a SurfaceHolder, SurfaceTexture or Surface. */
    Object getRenderObject();

    void setFixedSize(int width, int height);

    /** Draws one decoded YUV frame: planes y, u, v (v null for interleaved UV), its buffer size and
     *  visible size. */
    void drawFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, int colorFormat, int width, int height,
                   int visibleWidth, int visibleHeight, float rotation, boolean mirror);
}
