package com.tencent.gamebible.sticker.decals.down;

/**
 * Applies one progress fraction to the view's progress bar; DownloadEventHandler runs it on the UI
 * thread.
 */
class DownloadProgressRunnable implements Runnable {
    final DownloadEventHandler handler;
    final float progress;

    DownloadProgressRunnable(DownloadEventHandler handler, float progress) {
        this.handler = handler;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The cast truncates, so a progress of 0.999 sets 99, not 100.
        handler.view.progressBar.setProgress((int) (progress * 100));
    }
}
