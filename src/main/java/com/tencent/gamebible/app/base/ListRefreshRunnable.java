/*
 * When run, puts the activity's pull-to-refresh list into its refreshing state. scheduleRefresh
 * posts it after a delay.
 */
package com.tencent.gamebible.app.base;

class ListRefreshRunnable implements Runnable {

    final RefreshableListUIActivity activity;

    ListRefreshRunnable(RefreshableListUIActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
    }
}
