/*
 * Runnable that holds a refreshing flag and, when run, hands it to the target's
 * updateRefreshState.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

class ScrollRefreshTask implements Runnable
{
    final BasePullToRefresh target;
    final boolean refreshFlag;

    ScrollRefreshTask(BasePullToRefresh ref, boolean refreshing)
    {
        this.target = ref;
        this.refreshFlag = refreshing;
    }

    @Override
    public void run()
    {
        this.target.updateRefreshState(this.refreshFlag);
    }
}
