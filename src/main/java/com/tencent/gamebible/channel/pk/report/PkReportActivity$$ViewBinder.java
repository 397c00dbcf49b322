/*
 * Wires PkReportActivity's list: finds the required view with id a6x in the source, casts it into
 * the target's mListView field, and throws with that field description if it is missing.
 */
package com.tencent.gamebible.channel.pk.report;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class PkReportActivity$$ViewBinder<T extends PkReportActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a6x, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.a6x, "field 'mListView'");
  }
}
