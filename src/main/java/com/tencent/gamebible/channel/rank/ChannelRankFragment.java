/*
 * Concrete rank page controller. It builds one pull-to-refresh list per tab on demand and keeps an
 * adapter and a header view per tab in maps. A load starts in loadRank, runs through the base
 * controller's RankLoader and ends in applyRankData or onLoadError. Those two update the list's
 * refresh and load-more state, and applyRankData puts the top three items of a refreshed page into
 * the header and the rest into the adapter.
 */
package com.tencent.gamebible.channel.rank;

import android.graphics.Color;
import android.view.View;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.pictext.ViewHolderAdapter;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;

public class ChannelRankFragment extends ChannelRankViewController {
  /**
   * Filled in createPageView and read in applyRankData, so a tab's page view must exist before its
   * data arrives.
   */
  HashMap<RankTab, ViewHolderAdapter<RankItem>> adapters = new HashMap<>();
  /**
   * A header is created the first time data arrives for a tab, so addHeaderView runs once per
   * list.
   */
  HashMap<RankTab, View> headerViews = new HashMap<>();
  int initialIndex;

  public ChannelRankFragment(int tab) {
    super();
    initialIndex = tab;
  }

  @Override
  protected void onCreate2() {
    super.onCreate2();
    // Inflates rootView and binds tabLayout and viewPager, so it must run before setView and
    // setCurrentItem use them.
    getHost();
    setView(rootView);
    // Replaces the base default of position 1 with the index the activity passed in.
    viewPager.setCurrentItem(initialIndex);
  }

  @Override
  protected View createPageView(final RankTab tab, int order) {
    // The view is cached on the tab, so repeated calls from the pager adapter and onPageSelected
    // return the same list.
    if (tab.pageView == null) {
      PullToRefreshListView view = new PullToRefreshListView(getActivity());
      view.setMode(3);
      view.setBackgroundResource(R.color.g);
      view.setOnRefreshListener(new RefreshListener(this));
      view.setEmptyViewEnable(false);


      RankListAdapter adapter = new RankListAdapter(ChannelRankFragment.this, getActivity(), R.layout.js);
      adapters.put(tab, adapter);
      view.getInnerListView().setAdapter(adapter);

      tab.pageView = view;
    }
    return tab.pageView;
  }

  @Override
  void loadRank(RankTab tab, boolean refresh) {
    // This is read before super.loadRank clears needsRefresh, so the refreshing spinner is shown
    // only for a tab's first load.
    if (tab.needsRefresh) {
      ThreadPool.runOnUiThread(new SetRefreshingRunnable(this, tab));
    }
    super.loadRank(tab, refresh);
  }

  @Override
  protected void applyRankData(final RankTab tab, RankData data, boolean refresh) {
    super.applyRankData(tab, data, refresh);

    if (tab.pageView instanceof PullToRefreshListView) {
      PullToRefreshListView pullToRefresh = (PullToRefreshListView) tab.pageView;
      ViewHolderAdapter<RankItem> adapter = adapters.get(tab);
      View headerView = headerViews.get(tab);
      if (headerView == null) {
        headerView = View.inflate(getActivity(), R.layout.jv, null);
        pullToRefresh.getInnerListView().addHeaderView(headerView, null, false);
        headerViews.put(tab, headerView);
        headerView.setBackgroundColor(Color.WHITE);
      }
      bindTopItems(tab, headerView, data.topItems);
      // A refresh replaces the rows and a load-more appends to them. In both cases a non-negative
      // nextIndex is passed as the flag that more pages exist.
      if (refresh) {
        adapter.clear();
        pullToRefresh.completeRefresh(true, data.nextIndex >= 0, null);
      } else {
        pullToRefresh.setLoadMoreComplete(true, data.nextIndex >= 0);
      }
      adapter.addAll(data.items);
    }
  }

  @Override
  protected void onLoadError(RankTab tab, int code, String msg) {
    super.onLoadError(tab, code, msg);
    // RankRequestCallback passes code 0 when the response data is null, so that case gets true
    // here. In every error case the empty view is enabled again.
    if (tab.pageView instanceof PullToRefreshListView) {
      ((PullToRefreshListView) tab.pageView).setRefreshComplete(code == 0);
      ((PullToRefreshListView) tab.pageView).setEmptyViewEnable(true);
    }
  }
}
