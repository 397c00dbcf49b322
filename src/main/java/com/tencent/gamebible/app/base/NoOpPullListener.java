package com.tencent.gamebible.app.base;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

import unnamed.PullToRefreshEventListener;

/**
 * Pull-to-refresh listener whose callbacks do nothing, so subclasses override only the events they
 * need.
 */
public class NoOpPullListener implements PullToRefreshEventListener {

    @Override
    public void onPullRelease(BasePullToRefresh base) {
        // do nothing
    }

    @Override
    public void onPullReset(BasePullToRefresh base) {
        // do nothing
    }
}
