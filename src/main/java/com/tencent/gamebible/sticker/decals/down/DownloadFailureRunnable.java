/*
 * Runs on the UI thread after a failed download and restores the button's label and layers from
 * its package's status through updateState.
 */
package com.tencent.gamebible.sticker.decals.down;

class DownloadFailureRunnable implements Runnable {
    final DecalsDownloadBtnObserver callback;

    DownloadFailureRunnable(DecalsDownloadBtnObserver observer) {
        callback = observer;
    }

    @Override
    public void run() {
        callback.button.updateState();
    }
}
