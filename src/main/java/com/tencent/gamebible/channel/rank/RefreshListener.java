/*
 * Starts loads for the tab the pager is showing. Releasing a pull reloads the first page, and a
 * pull reset asks for the next page from the tab's stored index. The loaded check skips both while
 * a request for that tab is pending.
 */
package com.tencent.gamebible.channel.rank;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

import unnamed.PullToRefreshEventListener;

class RefreshListener implements PullToRefreshEventListener {

  final ChannelRankFragment fragment;

  RefreshListener(ChannelRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullRelease(BasePullToRefresh pullToRefresh) {
    ChannelRankViewController.RankTab tab = fragment.tabs[fragment.viewPager.getCurrentItem()];
    if (!tab.loaded) {
      fragment.loadRank(tab, true);
    }
  }

  @Override
  public void onPullReset(BasePullToRefresh pullToRefresh) {
    ChannelRankViewController.RankTab tab = fragment.tabs[fragment.viewPager.getCurrentItem()];
    if (!tab.loaded) {
      fragment.loadRank(tab, false);
    }
  }
}
