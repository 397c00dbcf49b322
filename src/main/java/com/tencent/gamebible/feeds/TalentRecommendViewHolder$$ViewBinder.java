/*
 * Finds icClose as a plain View and recyclerView with a cast from the source; both views are
 * required, and no parent binder is called first.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TalentRecommendViewHolder$$ViewBinder<T extends TalentRecommendViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.icClose = finder.findRequiredView(source, R.id.e9, "field 'icClose'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.dy, "field 'recyclerView'"), R.id.dy, "field 'recyclerView'");
  }
}
