/*
 * Adapts the QT media view to PlayerController. The view is built in the constructor and serves as
 * both the rendering surface and the player, so each command forwards to it after a null check.
 * Player events from the view arrive on this object. It first notifies the controls callback and
 * then the matching listener stored by the base class. A Settings object is configured with
 * MediaCodec on and TextureView chosen by the fixmode flag.
 */
package com.tencent.gamebible.videoplayer;

import android.content.Context;
import android.view.View;

import com.tencent.qt.media.player.IMediaPlayer;
import com.tencent.qt.media.widget.QTVideoView;
import com.tencent.qt.media.widget.Settings;

public class QtVideoPlayer extends BaseVideoPlayer implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener {
    QTVideoView videoView;
    Settings settings;

    /**
     * newControls may be null, because every event handler checks controls before using it.
     */
    public QtVideoPlayer(Context context, boolean fixmode, VideoPlayerLayout.ControlsCallback newControls) {
        settings = new Settings(context);
        settings.setUsingMediaCodec(true);
        settings.setEnableTextureView(fixmode);
        videoView = new QTVideoView(context);
        controls = newControls;
    }

    @Override
    public View createView() {
        return videoView;
    }

    @Override
    public boolean isPlaying() {
        return videoView == null ? false : videoView.isPlaying();
    }

    @Override
    public boolean isPaused() {
        // A pause is detected by comparing the view's current state code with 5.
        return videoView != null && videoView.getCurrentState() == 5;
    }

    @Override
    public void createPlayer() {

    }

    @Override
    public void setLivePlay(boolean value) {
        // The base call records the flag first. The play mode number is then picked from the same
        // value.
        super.setLivePlay(value);
        if (value) {
            settings.setPlayMode(2);
        } else {
            settings.setPlayMode(0);
        }
    }

    @Override
    public void openUrl(String url, boolean locale) {
        if (videoView != null) {
            // The locale flag is ignored here, so local and remote sources both go through
            // setVideoPath.
            videoView.setVideoPath(url);
        }
    }

    @Override
    public void start() {
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void release() {
        if (videoView != null) {
            videoView.release(true);
        }
    }

    @Override
    public void seekTo(int pos) {
        if (videoView != null) {
            videoView.seekTo(pos);
        }
    }

    @Override
    public long getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        // The base class keeps the listener. This object is registered on the view only while a
        // listener exists, so passing null also detaches the view's callback. The other setters
        // follow the same pattern.
        super.setPreparedListener(listener);
        if (listener == null) {
            videoView.setOnPreparedListener(null);
        } else {
            videoView.setOnPreparedListener(this);
        }
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        super.setErrorListener(listener);
        if (listener == null) {
            videoView.setOnErrorListener(null);
        } else {
            videoView.setOnErrorListener(this);
        }
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        super.setInfoListener(listener);
        if (listener == null) {
            videoView.setOnInfoListener(null);
        } else {
            videoView.setOnInfoListener(this);
        }
    }

    @Override
    public void setSeekCompleteListener(SeekCompleteListener listener) {
        super.setSeekCompleteListener(listener);
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        super.setCompletionListener(listener);
        if (listener == null) {
            videoView.setOnCompletionListener(null);
        } else {
            videoView.setOnCompletionListener(this);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The controls are told to hide before the completion listener is called.
        if (controls != null)
            controls.onHide();
        if (this.completionListener != null) {
            this.completionListener.onCompleted(this);
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returns false (unhandled) when no info listener is set. Otherwise what and extra are
        // passed on as arg1 and arg2.
        return infoListener != null && infoListener.onInfo(this, what, extra);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The controls are told to show on every error, even when no error listener is set.
        if (controls != null)
            controls.onShow();
        return this.errorListener != null && this.errorListener.onError(this, what, extra);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Preparation resets the controls before the prepared listener runs.
        if (controls != null) {
            controls.onReset();
        }
        if (this.preparedListener != null) {
            this.preparedListener.onPrepared(this);
        }
    }
}
