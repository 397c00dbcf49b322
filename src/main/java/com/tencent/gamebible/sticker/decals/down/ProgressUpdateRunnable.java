/*
 * DecalsDownloadBtnObserver posts this to the UI thread with one progress fraction, where 0.25
 * shows "25%" and a quarter-filled progress layer.
 */
package com.tencent.gamebible.sticker.decals.down;

/**
 * Runnable to update decals package download progress
 */
class ProgressUpdateRunnable implements Runnable {
    final DecalsDownloadBtnObserver callback;
    final float progress;
    ProgressUpdateRunnable(DecalsDownloadBtnObserver observer, float p) {
        callback = observer;
        progress = p;
    }

    @Override
    public void run() {
        callback.button.setProgress(progress);
    }
}
