/*
 * A Runnable that, when run, installs a StickyScrollListener on the activity's sticky layout. The
 * listener reaches the activity through this object.
 */
package com.tencent.gamebible.game.gamedetail;

class ScrollListenerSetter implements Runnable {

    final GameDetailActivity activity;

    ScrollListenerSetter(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mStrickLayout.setOnScrollListener(new StickyScrollListener(this));
    }
}
