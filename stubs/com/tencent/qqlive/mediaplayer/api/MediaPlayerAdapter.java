// Part of the TVK video SDK stand-in: a TVK_IMediaPlayer that hands on to android.media.MediaPlayer
// and draws into the SurfaceView video view. Playing by video id asks the SDK's play manager for the
// video's info, and plays the stream at the play URL the video server answers, or reports its error.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.httpproxy.apiinner.IPlayManager;
import com.tencent.httpproxy.apiinner.PlayListener;
import com.tencent.qqlive.mediaplayer.logic.PlayManagerSelector;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

class MediaPlayerAdapter implements TVK_IMediaPlayer, SurfaceHolder.Callback {
    private MediaPlayer player;
    private SurfaceHolder holder;
    private boolean prepared;
    private boolean paused;
    private int requestId;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnVideoPreparedListener preparedListener;

    @Override
    public void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEndPosition) {
        release();
        final long start = startPosition;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (start > 0) {
                    mp.seekTo((int) start);
                }
                if (preparedListener != null) preparedListener.onVideoPrepared(MediaPlayerAdapter.this);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) completionListener.onCompletion(MediaPlayerAdapter.this);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return errorListener != null && errorListener.onError(MediaPlayerAdapter.this, 0, what, extra, null, null);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return infoListener != null && infoListener.onInfo(MediaPlayerAdapter.this, what, extra);
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(MediaPlayerAdapter.this);
            }
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
                player.setDisplay(holder);
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError(this, 0, 0, -1, e.toString(), url);
        }
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEndPosition,
                                     TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo) {
        openMediaPlayerByUrl(context, url, startPosition, skipEndPosition);
    }

    @Override
    public void openMediaPlayer(final Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo,
                                String definition, final long startPosition, final long skipEndPosition) {
        final String vid = videoInfo.getVid();
        final IPlayManager playManager = PlayManagerSelector.selectPlayManager(videoInfo, null);
        playManager.setCookie(userInfo != null ? userInfo.getLoginCookie() : "");
        playManager.setPlayListener(new PlayListener() {
            @Override
            public void onStateChanged(int id, int errorCode) {
                if (id == requestId && errorListener != null) {
                    errorListener.onError(MediaPlayerAdapter.this, 0, 0, errorCode, "no stream for video id", vid);
                }
            }

            /** The video info is ready: its stream is played from the play URL. */
            @Override
            public void onInfo(int id, String info) {
                if (id == requestId) {
                    openMediaPlayerByUrl(context, playManager.buildPlayURLMP4(id, false), startPosition, skipEndPosition);
                }
            }
        });
        requestId = playManager.startOnlineOrOfflinePlay(videoInfo.getPlayType(), null, vid, definition, false, false, 0, null);
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
            paused = false;
        }
    }

    @Override
    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    @Override
    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
            paused = false;
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
    }

    @Override
    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public boolean isPauseing() {
        return paused;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPostion() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void updatePlayerVideoView(IVideoViewBase videoView) {
        if (holder != null) {
            holder.removeCallback(this);
        }
        holder = videoView instanceof SurfaceView ? ((SurfaceView) videoView).getHolder() : null;
        if (holder != null) {
            holder.addCallback(this);
            if (player != null && holder.getSurface() != null && holder.getSurface().isValid()) {
                player.setDisplay(holder);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        preparedListener = listener;
    }
}
