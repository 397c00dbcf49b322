/*
 * Delayed task posted by PunchCardDialogCallback2.onFailed. It calls InputMethodUtils.stopSound
 * with the callback's activity.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.InputMethodUtils;

class PunchProgressHideRunnable
        implements Runnable {
    final PunchCardDialogCallback2 callback;

    PunchProgressHideRunnable(PunchCardDialogCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        InputMethodUtils.stopSound(this.callback.activity);
    }
}
