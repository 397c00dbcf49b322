// Stand-in for the TVK video SDK's TVK_IMediaPlayer: the player the app drives, with its listeners.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(TVK_IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(TVK_IMediaPlayer player, int module, int errorType, int errorCode, String detail, Object info);
    }

    interface OnInfoListener {
        boolean onInfo(TVK_IMediaPlayer player, int what, Object extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(TVK_IMediaPlayer player);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(TVK_IMediaPlayer player);
    }

    void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEndPosition);

    void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEndPosition,
                              TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo);

    /** Plays by video id; the id is resolved to a stream by the video server. */
    void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo,
                         String definition, long startPosition, long skipEndPosition);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(int position);

    boolean isPlaying();

    boolean isPauseing();

    long getDuration();

    long getCurrentPostion();

    void updatePlayerVideoView(IVideoViewBase videoView);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);
}
