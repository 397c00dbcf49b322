/*
 * Mirrors the video player's controller visibility onto the activity's actionBar3: the bar is
 * VISIBLE while the controls show and GONE while they are hidden, so it then takes no layout
 * space.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.view.View;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

class VideoVisibilityListener implements GameBibleVideoPlayerLayout.ControllerVisibilityListener {
    final GameDetailV2Activity activity;

    VideoVisibilityListener(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onControllerVisibilityChanged(boolean visibility) {
        if (visibility) {
            activity.actionBar3.setVisibility(View.VISIBLE);
        } else {
            activity.actionBar3.setVisibility(View.GONE);
        }
    }
}
