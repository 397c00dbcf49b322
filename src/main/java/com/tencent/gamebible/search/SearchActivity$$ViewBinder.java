/*
 * Binds SearchActivity's two annotated views when ButterKnife.bind(this) runs. It looks up each
 * required view by id in source, casts it, and assigns mViewPager and then mSearchBar. If a view
 * is missing, findRequiredView fails, and the description string names the field.
 */
package com.tencent.gamebible.search;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.search.views.NoScrollViewPage;
import com.tencent.gamebible.search.views.SearchBarView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac9, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.ac9, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.di, "field 'mSearchBar'");
    target.mSearchBar = finder.castView(view, R.id.di, "field 'mSearchBar'");
  }
}
