/*
 * Routes pull events to a RefreshableListUIActivity: a release starts the helper's refresh and
 * calls onPullDown, and a reset stops it and calls onPullUp. The helper is not null-checked, so
 * this relies on onCreate having created it.
 */
package com.tencent.gamebible.app.base;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

class ListRefreshListener extends NoOpPullListener {

    final RefreshableListUIActivity activity;

    ListRefreshListener(RefreshableListUIActivity a) {
        this.activity = a;
    }

    @Override
    public void onPullRelease(BasePullToRefresh base) {
        activity.refreshHelper.startRefresh();
        activity.onPullDown(activity.getListView());
    }

    @Override
    public void onPullReset(BasePullToRefresh base) {
        activity.refreshHelper.stopRefresh();
        activity.onPullUp(activity.getListView());
    }
}
