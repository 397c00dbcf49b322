// Part of the TVK video SDK stand-in: makes SurfaceView video views and MediaPlayer-backed players.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.nio.ByteBuffer;

class MediaPlayerFactory implements TVK_IProxyFactory {

    static class VideoView extends SurfaceView implements IVideoViewBase {
        VideoView(Context context) {
            super(context);
        }

        /** Hiding and showing a SurfaceView gives it a new, empty surface. */
        @Override
        public void resetView() {
            setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }

        /** One view for every kind: the player draws into its surface. */
        @Override
        public void chooseDisplayView(int type) {
        }

        @Override
        public int getViewWidth() {
            return getWidth();
        }

        @Override
        public int getViewHeight() {
            return getHeight();
        }

        @Override
        public Object getRenderObject() {
            return getHolder();
        }

        @Override
        public void setFixedSize(int width, int height) {
            getHolder().setFixedSize(width, height);
        }

        /** No frame renderer here (MediaPlayer draws into the surface itself): the frame is dropped. */
        @Override
        public void drawFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, int colorFormat, int width, int height,
                              int visibleWidth, int visibleHeight, float rotation, boolean mirror) {
        }
    }

    @Override
    public IVideoViewBase createVideoView(Context context) {
        return new VideoView(context);
    }

    @Override
    public IVideoViewBase createVideoView_Scroll(Context context) {
        VideoView view = new VideoView(context);
        // drawn in the window's order, so it scrolls with the list around it
        view.setZOrderMediaOverlay(true);
        return view;
    }

    @Override
    public TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView) {
        MediaPlayerAdapter player = new MediaPlayerAdapter();
        player.updatePlayerVideoView(videoView);
        return player;
    }
}
