/*
 * Posted by NewFansRequestCallback to redraw the dialog's counts. It checks dismissed again
 * because the dialog may close between posting and running.
 */
package com.tencent.gamebible.live.anchor;

class NewFansRefreshRunnable implements Runnable {
    final NewFansRequestCallback newFansRequestCallback;

    NewFansRefreshRunnable(NewFansRequestCallback newFansRequestCallback) {
        this.newFansRequestCallback = newFansRequestCallback;
    }

    @Override
    public void run() {
        if (!this.newFansRequestCallback.dialog.dismissed) {
            this.newFansRequestCallback.dialog.updateCounts();
        }
    }
}
