/*
 * Handles the controller's play button. With no player, it loads the source. While playing, it
 * calls resume. Otherwise, states 7, 5, -1, 4 and 6 reload the source from scratch and any other
 * state calls start.
 */
package com.tencent.gamebible.video;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final GameBibleVideoPlayerLayout layout;

    PlayButtonClickListener(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        if (layout.getVideoPlayer() == null) {
            layout.startPlayback();
        } else {
            if (layout.getVideoPlayer().isPlaying()) {
                layout.resume();
            } else {
                int state = layout.getState();
                if (state == 7 || state == 5 || state == -1 || state == 4 || state == 6) {
                    layout.startPlayback();
                } else {
                    layout.start();
                }
            }
        }
    }
}
