/*
 * Runs on the UI thread after the player finishes a seek. It hides the loading view that seekTo
 * showed, restarts the 3 s auto-hide and reports the player's current position to the progress
 * listener.
 */
package com.tencent.gamebible.video;

import com.tencent.gamebible.videoplayer.PlayerController;

class PlayerEventRunnable implements Runnable {
    private final PlayerController playerController;

    final GameBibleVideoPlayerLayout layout;

    PlayerEventRunnable(GameBibleVideoPlayerLayout layout, PlayerController playerController) {
        this.layout = layout;
        this.playerController = playerController;
    }

    @Override
    public void run() {
        layout.hideBuffering();
        layout.scheduleAutoHide(3000);
        if (layout.progressListener != null) {
            layout.progressListener.onSeekFinished(layout, playerController.getCurrentPosition());
        }
    }
}
