// Part of the TVK video SDK stand-in: makes SurfaceView video views and MediaPlayer-backed players.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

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
