/*
 * PunchCardDialogCallback.onCancel posts this 50 ms later to call InputMethodUtils.releaseSound
 * with the activity.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.InputMethodUtils;

class ReleaseSoundTask implements Runnable {

    final PunchCardDialogCallback callback;

    ReleaseSoundTask(PunchCardDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        InputMethodUtils.releaseSound(callback.activity);
    }

}
