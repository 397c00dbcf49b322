/*
 * Runnable that, when run from a queue, passes the flag captured at construction to the target's
 * updateRefreshState.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

class ScrollRefreshAltTask implements Runnable
{
    final BasePullToRefresh target;
    final boolean refreshFlag;

    ScrollRefreshAltTask(BasePullToRefresh ref, boolean refreshing)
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
