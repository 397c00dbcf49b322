// Stand-in for the QT media SDK's QTVideoView: a frame around android.widget.VideoView, with the
// SDK's listener types and play states (getCurrentState() 5 when paused).
package com.tencent.qt.media.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.tencent.qt.media.player.IMediaPlayer;

public class QTVideoView extends FrameLayout implements IMediaPlayer {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_COMPLETED = 6;

    private final VideoView video;
    private int state = STATE_IDLE;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnPreparedListener preparedListener;

    public QTVideoView(Context context) {
        this(context, null);
    }

    public QTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (state == STATE_PREPARING) state = STATE_PREPARED;
                if (preparedListener != null) preparedListener.onPrepared(QTVideoView.this);
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_COMPLETED;
                if (completionListener != null) completionListener.onCompletion(QTVideoView.this);
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = STATE_ERROR;
                return errorListener != null && errorListener.onError(QTVideoView.this, what, extra);
            }
        });
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return infoListener != null && infoListener.onInfo(QTVideoView.this, what, extra);
            }
        });
    }

    public void setVideoPath(String path) {
        state = STATE_PREPARING;
        video.setVideoPath(path);
    }

    public void start() {
        video.start();
        state = STATE_PLAYING;
    }

    public void pause() {
        video.pause();
        state = STATE_PAUSED;
    }

    public void stopPlayback() {
        video.stopPlayback();
        state = STATE_IDLE;
    }

    /** Stops playback; with clearTargetState the view also forgets that it was asked to play. */
    public void release(boolean clearTargetState) {
        // This stub ignores clearTargetState: either value stops the inner VideoView and sets the
        // state to idle, just as stopPlayback does, and does not do what the comment above says
        // the flag does.
        video.stopPlayback();
        state = STATE_IDLE;
    }

    public void seekTo(int position) {
        video.seekTo(position);
    }

    public int getDuration() {
        return video.getDuration();
    }

    public int getCurrentPosition() {
        return video.getCurrentPosition();
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public int getCurrentState() {
        return state;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }
}
