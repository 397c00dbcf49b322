/*
 * Run on completion: clears on-screen danmu, shows the center button and queues an immediate bar
 * hide. showCover cancels that hide whenever it goes on to show the cover.
 */
package com.tencent.gamebible.video;

import android.view.View;

class ShowCoverRunnable implements Runnable {
    final GameBibleVideoPlayerLayout layout;

    ShowCoverRunnable(GameBibleVideoPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.hasDanmuView()) {
            layout.danmuView.clear();
        }
        layout.centerButton.setVisibility(View.VISIBLE);
        layout.scheduleAutoHide(0);
        layout.showCover(false);
    }
}
