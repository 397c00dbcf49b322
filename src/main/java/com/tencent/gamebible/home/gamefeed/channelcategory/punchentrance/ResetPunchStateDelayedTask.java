/*
 * onCancel posts this after 500 ms to reset the machine scroll and clear isPunching, so the next
 * punch can start.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

class ResetPunchStateDelayedTask implements Runnable {

    final PunchCardDialogCallback callback;

    ResetPunchStateDelayedTask(PunchCardDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.resetScroll();
        callback.activity.isPunching = false;
    }

}
