/*
 * Hides the view's progress bar after a failed download of the shown package; DownloadEventHandler
 * runs it on the UI thread.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.view.View;

class HideProgressOnFailureRunnable implements Runnable {
    final DownloadEventHandler handler;

    HideProgressOnFailureRunnable(DownloadEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.view.progressBar.setVisibility(View.GONE);
    }
}
