/*
 * Binds a CurvesViewAdapter.ViewHolder's title, description, chart and two divider views from a
 * row view by id. The two divider fields are plain Views, so they are assigned without a cast.
 * findRequiredView fails for any id absent from the row layout, so these ids must match the
 * holder's @Bind annotations.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class CurvesViewAdapter$ViewHolder$$ViewBinder<T extends CurvesViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ct, "field 'title'");
    target.title = finder.castView(view, R.id.ct, "field 'title'");
    view = finder.findRequiredView(source, R.id.xx, "field 'desc'");
    target.desc = finder.castView(view, R.id.xx, "field 'desc'");
    view = finder.findRequiredView(source, R.id.xy, "field 'cuvesView'");
    target.cuvesView = finder.castView(view, R.id.xy, "field 'cuvesView'");
    view = finder.findRequiredView(source, R.id.xz, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.s2, "field 'topLine'");
    target.topLine = view;
  }
}
