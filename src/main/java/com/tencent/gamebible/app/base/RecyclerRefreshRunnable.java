/*
 * When run, puts the activity's pull-to-refresh recycler view into its refreshing state, or does
 * nothing if the view is not yet set. scheduleRefresh posts it after 200 ms.
 */
package com.tencent.gamebible.app.base;

import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;

class RecyclerRefreshRunnable implements Runnable {

    final RefreshableRecyclerViewActivity activity;

    RecyclerRefreshRunnable(RefreshableRecyclerViewActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        PullToRefreshRecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null) {
            recyclerView.setRefreshing();
        }
    }
}
