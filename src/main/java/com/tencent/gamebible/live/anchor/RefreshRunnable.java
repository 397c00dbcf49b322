/*
 * Runnable that calls updateViews on the captured LiveAnchorInfoView each time it runs.
 */
package com.tencent.gamebible.live.anchor;

class RefreshRunnable implements Runnable {
    final LiveAnchorInfoView target;

    RefreshRunnable(LiveAnchorInfoView liveAnchorInfoView) {
        this.target = liveAnchorInfoView;
    }

    @Override
    public void run() {
        this.target.updateViews();
    }
}
