/*
 * Extends the base binding for the feedback dialog: after the shared fields and close listener are
 * bound, the action button gets a debounced listener that runs doSomething.
 */
package com.tencent.gamebible.nps;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class NpsDialog$NpsFeedBackDialog$$ViewBinder<T extends NpsDialog.NpsFeedBackDialog> extends NpsDialog$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sn, "method 'doSomething'");
    view.setOnClickListener(new FeedBackClickListener(this, target));
  }
}
