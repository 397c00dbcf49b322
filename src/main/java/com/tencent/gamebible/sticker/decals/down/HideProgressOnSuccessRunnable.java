/*
 * Hides the view's progress bar after a successful download of the shown package;
 * DownloadEventHandler runs it on the UI thread.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.view.View;

class HideProgressOnSuccessRunnable implements Runnable {
    final DownloadEventHandler handler;

    HideProgressOnSuccessRunnable(DownloadEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.view.progressBar.setVisibility(View.GONE);
    }
}
