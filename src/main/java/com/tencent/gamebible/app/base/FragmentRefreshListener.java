/*
 * Routes pull-to-refresh events to a PullRefreshListFragment. A released pull starts the helper's
 * refresh and then calls onPullDown. A reset stops the refresh and then calls onPullUp. Both skip
 * the helper while it is null.
 */
package com.tencent.gamebible.app.base;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

class FragmentRefreshListener extends NoOpPullListener {

    final PullRefreshListFragment fragment;

    FragmentRefreshListener(PullRefreshListFragment a) {
        this.fragment = a;
    }

    @Override
    public void onPullRelease(BasePullToRefresh base) {
        if (fragment.refreshHelper != null) {
            fragment.refreshHelper.startRefresh();
        }
        fragment.onPullDown(fragment.getListView());
    }

    @Override
    public void onPullReset(BasePullToRefresh base) {
        if (fragment.refreshHelper != null) {
            fragment.refreshHelper.stopRefresh();
        }
        fragment.onPullUp(fragment.getListView());
    }
}
