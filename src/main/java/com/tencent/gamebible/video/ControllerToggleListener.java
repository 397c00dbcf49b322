/*
 * Handles clicks on the layout's center button. With no player, or a player that is not paused and
 * not in state 1 or 3, it reloads from the stored source; otherwise it turns on auto-show and
 * starts playback.
 */
package com.tencent.gamebible.video;

import android.view.View;

class ControllerToggleListener implements View.OnClickListener {
    final GameBibleVideoPlayerLayout layout;

    ControllerToggleListener(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.getVideoPlayer() == null || (!layout.getVideoPlayer().isPaused() && layout.getState() != 1 && layout.getState() != 3)) {
            layout.startPlayback();
        } else {
            layout.setAutoShowController(true);
            layout.start();
        }
    }
}
