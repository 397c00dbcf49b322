/*
 * Keeps the title bar, the danmu button and the danmu view in step with the player's full-screen
 * state.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

class FullScreenChangeListener implements VideoPlayerLayout.FullScreenListener {
    final VideoDetailViewHelper owner;

    FullScreenChangeListener(VideoDetailViewHelper videoViewHelper) {
        owner = videoViewHelper;
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        // In full screen the title bar follows the controller's visibility, and the danmu view
        // follows the enabled flag set by the toggle.
        if (fullScreen) {
            //横屏
            //弹幕按钮显示,弹幕根据开关显示或隐藏
            owner.titleBar.setDanmuViewVisibility(View.VISIBLE);
            if (owner.playerController.isShowing()) {
                owner.titleBar.setVisibility(View.VISIBLE);
            }else{
                owner.titleBar.setVisibility(View.GONE);
            }
            if (owner.playerController.isEnabled()) {
                owner.playerLayout.attachDanmuView();
            }else{
                owner.playerLayout.detachDanmuView();
            }
        } else {
            //竖屏
            //弹幕按钮隐藏
            if (owner.playerController.isShowing() && owner.viewMode == 1) {
                owner.titleBar.setVisibility(View.VISIBLE);
            }else{
                owner.titleBar.setVisibility(View.GONE);
            }
            owner.titleBar.setDanmuViewVisibility(View.GONE);
            // Out of full screen, both the title bar above and the danmu view here also need
            // viewMode 1. With viewMode 0 both are always hidden, even when the controller is
            // shown and danmu is enabled.
            if (owner.playerController.isEnabled() && owner.viewMode == 1) {
                owner.playerLayout.attachDanmuView();
            }else{
                owner.playerLayout.detachDanmuView();
            }
        }

    }
}
