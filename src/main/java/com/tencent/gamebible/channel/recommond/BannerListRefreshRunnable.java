/*
 * Deferred task that starts the pull-to-refresh on the activity's bound list view when run.
 */
package com.tencent.gamebible.channel.recommond;

class BannerListRefreshRunnable implements Runnable {
    final BannerListActivity activity;

    BannerListRefreshRunnable(BannerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mListView.setRefreshing();
    }
}
