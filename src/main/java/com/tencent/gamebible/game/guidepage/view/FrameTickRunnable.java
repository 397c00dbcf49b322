/*
 * Advances the guide animation by one frame on each tick while it is running, and then queues the
 * next tick through the view's scheduleNextFrame.
 */
package com.tencent.gamebible.game.guidepage.view;

/**
 * 连接起动画帧的播放
 */
class FrameTickRunnable implements Runnable {

    final GuideStartAnimView owner;

    FrameTickRunnable(GuideStartAnimView guideAnimView) {
        owner = guideAnimView;
    }

    @Override
    public void run() {

        if (owner.running) {
            owner.frameIndex++;
            owner.scheduleNextFrame();
        }

    }
}
