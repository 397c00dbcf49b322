/*
 * Puts a tab's list into its refreshing state on the UI thread. ChannelRankFragment posts it on a
 * tab's first load, after the page view has been created as a PullToRefreshListView.
 */
package com.tencent.gamebible.channel.rank;

import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

class SetRefreshingRunnable implements Runnable {
  final ChannelRankFragment fragment;
  final ChannelRankViewController.RankTab tab;

  SetRefreshingRunnable(ChannelRankFragment fragment, ChannelRankViewController.RankTab tab) {
    this.fragment = fragment;
    this.tab = tab;
  }

  @Override
  public void run() {
    ((PullToRefreshListView) tab.pageView).setRefreshing();
  }
}
