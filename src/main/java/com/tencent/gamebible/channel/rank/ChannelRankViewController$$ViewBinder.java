/*
 * Finds the tab strip and the view pager inside the source view by id and assigns them to the
 * controller's fields. Both lookups are required, so the inflated layout must contain both ids.
 */
package com.tencent.gamebible.channel.rank;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;

public class ChannelRankViewController$$ViewBinder<T extends ChannelRankViewController> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eq, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.eq, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.er, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.er, "field 'viewPager'");
  }
}
