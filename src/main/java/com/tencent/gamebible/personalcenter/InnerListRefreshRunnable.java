/*
 * Runnable that calls setRefreshing on the activity's list view, putting it into its refreshing
 * state when run.
 */
package com.tencent.gamebible.personalcenter;

class InnerListRefreshRunnable implements Runnable{
    final PersonalCenterActivity activity;

    InnerListRefreshRunnable(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getListView().setRefreshing();
    }
}
