/*
 * On click, restarts playback on the player layout first and then dismisses the retry overlay that
 * owns this listener.
 */
package com.tencent.gamebible.video;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final RetryOverlayView owner;
    final GameBibleVideoPlayerLayout layout;

    RetryClickListener(RetryOverlayView owner, GameBibleVideoPlayerLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.startPlayback();
        owner.dismiss();
    }
}
