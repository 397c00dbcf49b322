/*
 * Routes pull events to a RefreshableRecyclerViewActivity: a release starts the helper's refresh
 * and calls onPullDown with the recycler view, and a reset stops it and calls onPullUp. The helper
 * is not null-checked, so this relies on onCreate having run.
 */
package com.tencent.gamebible.app.base;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

class RecyclerRefreshListener extends NoOpPullListener {

    final RefreshableRecyclerViewActivity activity;

    RecyclerRefreshListener(RefreshableRecyclerViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onPullRelease(BasePullToRefresh base) {
        activity.refreshHelper.startRefresh();
        activity.onPullDown(activity.getRecyclerView());
    }

    @Override
    public void onPullReset(BasePullToRefresh base) {
        activity.refreshHelper.stopRefresh();
        activity.onPullUp(activity.getRecyclerView());
    }
}
