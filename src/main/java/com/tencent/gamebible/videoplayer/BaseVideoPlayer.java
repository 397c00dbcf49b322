/*
 * Shared base for player implementations. It keeps the single listener of each kind registered
 * through the PlayerController setters, plus the controls callback and live flag, for subclasses
 * to fire and read. Subclasses supply the video view through createView.
 */
package com.tencent.gamebible.videoplayer;

import android.view.View;

public abstract class BaseVideoPlayer implements PlayerController {
    protected PlayerController.PreparedListener preparedListener;
    protected PlayerController.ErrorListener errorListener;
    protected PlayerController.InfoListener infoListener;
    protected PlayerController.SeekCompleteListener seekCompleteListener;
    protected PlayerController.CompletionListener completionListener;
    protected VideoPlayerLayout.ControlsCallback controls;
    protected boolean livePlay;

    /**
     * Each setter replaces the previous listener, and passing null clears it.
     */
    @Override
    public void setPreparedListener(PlayerController.PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setErrorListener(PlayerController.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setInfoListener(PlayerController.InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setCompletionListener(PlayerController.CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setSeekCompleteListener(PlayerController.SeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public abstract View createView();

    /**
     * VideoPlayerLayout calls this before createPlayer, so the flag is already set when the
     * subclass builds its player.
     */
    public void setLivePlay(boolean livePlay) {
        this.livePlay = livePlay;
    }
}
