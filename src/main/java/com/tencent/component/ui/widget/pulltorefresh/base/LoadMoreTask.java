/*
 * Runnable that calls the owner's pull-up hook when mode is 2 or 3, and its pull-down hook
 * otherwise.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

class LoadMoreTask implements Runnable {
    final BaseRefreshLoadMore owner;

    LoadMoreTask(BaseRefreshLoadMore ptrl) {
        this.owner = ptrl;
    }

    @Override
    public void run() {
        if (owner.mode == 3
                || owner.mode == 2) {
            owner.onPullUpToRefresh();
        } else {
            owner.onPullDownToRefresh();
        }
    }
}
