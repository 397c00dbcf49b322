/*
 * Binds the pull-to-refresh list view of MyMedalActivity by looking up its id in the source;
 * ButterKnife.bind(this) in initViews runs it before the list is set up.
 */
package com.tencent.gamebible.medal;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class MyMedalActivity$$ViewBinder<T extends MyMedalActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.a6x, "field 'mListView'"), R.id.a6x, "field 'mListView'");
  }
}
