/*
 * Runnable that passes its stored GamePunchItemInfo to the activity's handlePunchItem when it
 * runs, so that the call can be posted or delayed.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

class PunchGameTaskRunnable
        implements Runnable {
    final PunchEntranceListActivity activity;
    final GamePunchItemInfo info;

    PunchGameTaskRunnable(PunchEntranceListActivity activity, GamePunchItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        this.activity.handlePunchItem(this.info);
    }
}
