/*
 * Toggles bullet comments from the title bar by attaching or detaching the layout's danmu view,
 * swapping the bar icon, enabling or disabling the player controller to match, and showing a
 * toast.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

/**
 * 弹幕开关
 */
class DanmuToggleClickListener implements View.OnClickListener {
    final TopicDetailVideoController controller;
    DanmuToggleClickListener(TopicDetailVideoController controller){
        this.controller = controller;
    }

    /**
     * 弹幕显示隐藏，开关，图标切换
     */
    @Override
    public void onClick(View v) {
        // The current shown state decides the direction, so repeated taps alternate between the
        // two branches.
        if (controller.videoLayout.isDanmuShown()) {
            controller.videoLayout.detachDanmuView();
            controller.titleBar.setDanmuViewIcon(R.drawable.sc);
            controller.playerController.setEnabled(false);
            DisplayUtils.showToast("关闭弹幕");
        } else {
            controller.videoLayout.attachDanmuView();
            controller.titleBar.setDanmuViewIcon(R.drawable.qj);
            controller.playerController.setEnabled(true);
            DisplayUtils.showToast("打开弹幕");
        }
    }
}
