/*
 * Runnable that, each time it runs, passes the captured LiveAnchorInfoDialog to that dialog's
 * package-level access$2000 helper.
 */
package com.tencent.gamebible.live.anchor;

class DialogRefreshRunnable implements Runnable {
    final LiveAnchorInfoDialog target;

    DialogRefreshRunnable(LiveAnchorInfoDialog liveAnchorInfoDialog) {
        this.target = liveAnchorInfoDialog;
    }

    @Override
    public void run() {
        LiveAnchorInfoDialog.access$2000(this.target);
    }
}
