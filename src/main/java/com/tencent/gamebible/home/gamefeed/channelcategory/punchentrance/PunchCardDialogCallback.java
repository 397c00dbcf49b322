/*
 * Handles the punch card dialog's cancel and submit actions for PunchEntranceListActivity. On
 * cancel it schedules a sound release and a delayed state reset, unlocks paging and stops the
 * machine animation.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.punch.PunchCardDialog;

class PunchCardDialogCallback implements PunchCardDialog.PunchActionListener { //!< dialog内容回调。

    final PunchEntranceListActivity activity;

    PunchCardDialogCallback(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ThreadPool.postDelayed(new ReleaseSoundTask(this), 50);
        // isPunching stays true until this task runs 500 ms later, so collectListeners starts no
        // new punch in that window.
        ThreadPool.postDelayed(new ResetPunchStateDelayedTask(this), 500);
        activity.layoutManager.setScrollEnabled(true);
        activity.stopAnimation();
    }

    @Override
    public void onSubmit() {
        // Plays the raw resource R.raw.c through InputMethodUtils.playSound with the activity as
        // context.
        InputMethodUtils.playSound(activity, R.raw.c);
    }

}
