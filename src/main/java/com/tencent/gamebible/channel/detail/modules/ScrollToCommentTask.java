/*
 * Flashes the background of the comment row that scrollToComment selected. It runs on the UI
 * thread after that method's delay.
 */
package com.tencent.gamebible.channel.detail.modules;

import android.view.View;

import com.tencent.gamebible.channel.detail.BackgroundFlashAnimator;

import unnamed.ConditionalLog;

class ScrollToCommentTask implements Runnable {

    final ChannelCommentsController controller;
    final int position;

    ScrollToCommentTask(ChannelCommentsController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void run() {
        int fisrtPosition = controller.commentListView.getInnerListView().getFirstVisiblePosition();
        // Turns the comment index into a child index among the visible rows: index plus header
        // rows minus the first visible position. Example: index 3 with 1 header and first visible
        // position 2 gives child 2.
        View target = controller.commentListView.getInnerListView().getChildAt(position + controller.getHeaderCount() - fisrtPosition);
        ConditionalLog.debug("ChannelCommentsController.run", "fitPostion() = " + controller.getHeaderCount());
        BackgroundFlashAnimator.flashBackground(target, controller.getActivity());
    }
}
