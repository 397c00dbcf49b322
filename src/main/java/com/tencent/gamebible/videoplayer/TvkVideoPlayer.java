/*
 * Adapts the TVK SDK player to PlayerController. Unlike the QT back end, nothing exists until
 * createPlayer asks the SDK proxy factory for a view, scrolling or normal, and for a media player
 * bound to that view. Until then every command does nothing and every query returns false or 0.
 * Media is opened either by URL or by video id, tagged with a type chosen from the inherited
 * livePlay flag. Player events come back through this object, which updates the controls callback
 * before calling the stored listener.
 */
package com.tencent.gamebible.videoplayer;

import android.content.Context;
import android.view.View;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

class TvkVideoPlayer extends BaseVideoPlayer implements TVK_IMediaPlayer.OnCompletionListener,
        TVK_IMediaPlayer.OnErrorListener, TVK_IMediaPlayer.OnInfoListener,
        TVK_IMediaPlayer.OnSeekCompleteListener, TVK_IMediaPlayer.OnVideoPreparedListener {
    /**
     * Chosen at construction, this selects the scrolling variant of the SDK view in createPlayer.
     */
    boolean scrollMode;
    TVK_IMediaPlayer player;
    IVideoViewBase videoView;
    Context context;

    public TvkVideoPlayer(Context context0, boolean scrollMode0, VideoPlayerLayout.ControlsCallback newControls) {
        this.scrollMode = scrollMode0;
        this.context = context0;
        this.controls = newControls;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return player != null && player.isPauseing();
    }

    @Override
    public void createPlayer() {
        // The factory may be null. In that case view and player stay null, and every later call
        // does nothing.
        final TVK_IProxyFactory factory = TVK_SDKMgr.getProxyFactory();
        if (factory != null) {
            if (scrollMode) {
                videoView = factory.createVideoView_Scroll(context);
            } else {
                videoView = factory.createVideoView(context);
            }
            // The player is bound to the view just created. refreshVideoView binds that same view
            // again later.
            player = factory.createMediaPlayer(context, videoView);
        }
    }

    @Override
    public void openUrl(String url, boolean locale) {
        if (player != null) {
            // When locale is true, the URL is opened as is. Otherwise an empty user info and a
            // video info with an empty id are passed along with it.
            if (locale) {
                player.openMediaPlayerByUrl(context, url, 0,0);
            } else {
                // The type is 1 when livePlay is set, otherwise 2. It is read at call time, so set
                // live play before opening.
                TVK_PlayerVideoInfo playerVideoInfo = new TVK_PlayerVideoInfo(livePlay ? 1 : 2, "", "");
                player.openMediaPlayerByUrl(context, url, 0, 0, new TVK_UserInfo("", ""), playerVideoInfo);
            }
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public View createView() {
        // Returns null before createPlayer or when the factory was unavailable. The cast requires
        // the SDK view to be an Android View.
        return (View) videoView;
    }

    @Override
    public void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPostion();
    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        // The listener is stored even without a player, but the SDK callback is attached only when
        // player exists. Listeners set before createPlayer never fire until they are set again.
        // The other setters follow the same rule.
        super.setPreparedListener(listener);
        if (player == null) return;
        if (listener == null) {
            player.setOnVideoPreparedListener(null);
        } else {
            player.setOnVideoPreparedListener(this);
        }
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        super.setErrorListener(listener);
        if (player == null) return;
        if (listener == null) {
            player.setOnErrorListener(null);
        } else {
            player.setOnErrorListener(this);
        }
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        super.setInfoListener(listener);
        if (player == null) return;
        if (listener == null) {
            player.setOnInfoListener(null);
        } else {
            player.setOnInfoListener(this);
        }
    }

    @Override
    public void setSeekCompleteListener(SeekCompleteListener listener) {
        super.setSeekCompleteListener(listener);
        if (player == null) return;
        if (listener == null) {
            player.setOnSeekCompleteListener(null);
        } else {
            player.setOnSeekCompleteListener(this);
        }
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        super.setCompletionListener(listener);
        if (player == null) return;
        if (listener == null) {
            player.setOnCompletionListener(null);
        } else {
            player.setOnCompletionListener(this);
        }
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer tvk_iMediaPlayer) {
        if (controls != null)
            controls.onHide();
        if (this.completionListener != null) {
            this.completionListener.onCompleted(this);
        }
    }

    @Override
    public boolean onInfo(TVK_IMediaPlayer tvk_iMediaPlayer, int what, Object extra) {
        // extra is passed on unchanged as the listener's Object argument.
        return infoListener != null && infoListener.onInfo(this, what, extra);
    }

    @Override
    public boolean onError(TVK_IMediaPlayer tvk_iMediaPlayer, int module, int errorType, int errorCode, String detail, Object info) {
        if (controls != null)
            controls.onShow();
        return errorListener != null && errorListener.onError(this, module, info);
    }

    @Override
    public void onSeekComplete(TVK_IMediaPlayer tvk_iMediaPlayer) {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(this);
        }
    }

    @Override
    public void onVideoPrepared(TVK_IMediaPlayer tvk_iMediaPlayer) {
        // As in the QT back end, the controls are reset before the prepared listener runs.
        if (controls != null) {
            controls.onReset();
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    /**
     * Binds the current view to the player again. Does nothing before createPlayer.
     */
    public void refreshVideoView() {
        if (videoView != null && player != null) {
            player.updatePlayerVideoView(videoView);
        }
    }

    /**
     * Opens media by video id instead of URL, with an empty user info and the same livePlay-based
     * type as openUrl. It uses the context argument, not the stored field.
     */
    public void openMediaPlayer(Context context, String vid) {
        if (player != null) {
            TVK_UserInfo tvkUserInfo = new TVK_UserInfo("", "");
            TVK_PlayerVideoInfo playerVideoInfo = new TVK_PlayerVideoInfo(livePlay ? 1 : 2, vid, "");
            player.openMediaPlayer(context, tvkUserInfo, playerVideoInfo, "", 0, 0);
        }
    }

    /**
     * Resets only the SDK view; the player is left untouched.
     */
    public void resetView() {
        if (videoView != null) {
            videoView.resetView();
        }
    }
}
