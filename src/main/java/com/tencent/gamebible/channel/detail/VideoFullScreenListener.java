/*
 * Shows or hides the video title bar when the player controls appear or disappear. In mode 1 the
 * bar follows the controls; in any other mode it appears only when the player is also full screen,
 * and it is hidden whenever the controls hide.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

/**
 * 控制顶部操作栏的显示隐藏
 */
class VideoFullScreenListener implements GameBibleVideoPlayerLayout.ControllerVisibilityListener {
    final TopicDetailVideoController controller;
    VideoFullScreenListener(TopicDetailVideoController controller){
        this.controller = controller;
    }
    @Override
    public void onControllerVisibilityChanged(boolean showAppeared) {
        if (showAppeared && (controller.mode == 1)) {
            controller.titleBar.setVisibility(View.VISIBLE);
            controller.titleBar.bringToFront();
        } else {
            //其他模式下只有全屏才显示顶部操作栏
            if (showAppeared && (controller.videoLayout.isFullScreen())) {
                controller.titleBar.setVisibility(View.VISIBLE);
                controller.titleBar.bringToFront();
            } else {
                controller.titleBar.setVisibility(View.GONE);
            }
        }
    }
}
