/*
 * Cross-fades the owner's shadow bar and floating bar while the first list row scrolls up, using
 * the owner's scrollThreshold as the fade distance.
 */
package com.tencent.gamebible.channel.recommond;

import android.widget.AbsListView;

import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

/**
 * 列表滚动监听器，按滚动距离调整两个标题栏的透明度
 */
class ScrollAlphaListener implements AbsListView.OnScrollListener {

    final DiscoverFragment owner;

    final PullToRefreshListView listView;

    ScrollAlphaListener(DiscoverFragment owner, PullToRefreshListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // do nothing
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs only while the first row is on screen. Once it has scrolled off, both bars keep the
        // last alpha set.
        if (firstVisibleItem == 0 && listView.getInnerListView().getChildAt(0) != null) {
            // getTop becomes negative as the row moves up, so negating it gives the scrolled
            // distance. For example, top -50 with a threshold of 200 gives alpha 0.25: the shadow
            // bar is drawn at 0.25 and the floating bar at 0.75.
            float abs = 0.0F - listView.getInnerListView().getChildAt(0).getTop();
            float alpha = abs / owner.scrollThreshold;
            owner.shadowBar.setAlpha(alpha);
            owner.floatingBar.setAlpha(1 - alpha);
        }
    }
}
