/*
 * Pager adapter over the controller's tabs, with one page per tab. Each page's view comes from
 * createPageView, so it is built on first use and reused from the tab afterwards. Page titles come
 * from the tabs and label the sliding tab strip.
 */
package com.tencent.gamebible.channel.rank;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class RankPagerAdapter extends PagerAdapter {

  final ChannelRankViewController controller;

  RankPagerAdapter(ChannelRankViewController controller) {
    this.controller = controller;
  }

  @Override
  public int getCount() {
    return controller.tabs.length;
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
    return view == obj;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Only detaches the view; the tab keeps it for reuse.
    container.removeView(controller.tabs[position].pageView);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ChannelRankViewController.RankTab tab = controller.tabs[position];
    View view = controller.createPageView(tab, position);
    // The cached view may still have a parent, and adding a view that already has a parent throws,
    // so it is added only when it has none.
    if (view.getParent() == null) {
      container.addView(view);
    }
    return view;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return controller.tabs[position].title;
  }
}
