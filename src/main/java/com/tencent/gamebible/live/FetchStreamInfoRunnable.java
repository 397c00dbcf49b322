/*
 * Deferred task that calls LiveManager.fetchStreamInfo, which fetchStreamInfoDelayed posts to
 * ThreadPool after a delay.
 */
package com.tencent.gamebible.live;

class FetchStreamInfoRunnable implements Runnable {
    final LiveManager liveManager;

    FetchStreamInfoRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public void run() {
        liveManager.fetchStreamInfo();
    }
}
