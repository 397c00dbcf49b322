/*
 * Shows or hides the title bar as the player's control overlay appears and disappears.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

class PlayerControllerVisibilityListener implements GameBibleVideoPlayerLayout.ControllerVisibilityListener {
    final VideoDetailViewHelper owner;

    PlayerControllerVisibilityListener(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onControllerVisibilityChanged(boolean visible) {
        if (visible) {

            // A visible controller shows the bar only in viewMode 1 or in full screen.
            // bringToFront keeps the bar above the player's other children.
            if (owner.viewMode == 1 || owner.playerLayout.isFullScreen()) {
                owner.titleBar.setVisibility(View.VISIBLE);
                owner.titleBar.bringToFront();
            }else {
                owner.titleBar.setVisibility(View.GONE);
            }
        } else {
            owner.titleBar.setVisibility(View.GONE);
        }
    }
}
