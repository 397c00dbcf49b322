/*
 * Runnable the presenter posts with a delay; running it shows cached feeds, then fetches the first
 * page.
 */
package com.tencent.gamebible.home.gamefeed;

class DelayedLoadTask implements Runnable {
    final GameFeedPresenter presenter;

    DelayedLoadTask(GameFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.reloadOnShow();
    }
}
