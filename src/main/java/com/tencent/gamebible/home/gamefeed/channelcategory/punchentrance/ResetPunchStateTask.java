/*
 * Performs ResetPunchStateDelayedTask's reset through a PunchCardDialogCallback2: machine scroll
 * back to zero and isPunching cleared.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

class ResetPunchStateTask implements Runnable {

    final PunchCardDialogCallback2 listener;

    ResetPunchStateTask(PunchCardDialogCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.resetScroll();
        listener.activity.isPunching = false;
    }

}
