/*
 * Looks up the required view R.id.tx in the given source and stores it in the activity's mListView
 * field, cast to PullToRefreshListView. It runs when ButterKnife.bind(this) is called in onCreate.
 */
package com.tencent.gamebible.personalcenter.fans;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class FollowListActivity$$ViewBinder<T extends FollowListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tx, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.tx, "field 'mListView'");
  }
}
