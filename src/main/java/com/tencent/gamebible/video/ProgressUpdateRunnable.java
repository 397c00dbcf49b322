/*
 * One progress tick: sends position and duration to the controller bar and progress listener, then
 * releases due danmu. It reposts itself after one second only while the player is playing, so
 * ticks stop on their own on pause or end; startProgressUpdates restarts them.
 */
package com.tencent.gamebible.video;

import com.tencent.gamebible.videoplayer.PlayerController;

class ProgressUpdateRunnable implements Runnable {
    final GameBibleVideoPlayerLayout layout;

    ProgressUpdateRunnable(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        PlayerController player = layout.getVideoPlayer();
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            if (layout.controller != null) {
                layout.controller.onProgress(layout, currentPosition, duration);
            }
            if (layout.progressListener != null) {
                layout.progressListener.onProgress(layout, currentPosition, duration);
            }
            layout.updateDanmu(currentPosition);

            if (player.isPlaying()) {
                layout.uiHandler.postDelayed(layout.progressRunnable, 1000);
            }
        }
    }
}
