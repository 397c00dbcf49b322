/*
 * Fills the three view fields of NewDecalsListAdapter.ViewHolder. It looks up R.id.rz, R.id.s0 and
 * R.id.s1 in the given source as required views and casts each to its field's type.
 * ButterKnife.bind in the holder's constructor uses this binder.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class NewDecalsListAdapter$ViewHolder$$ViewBinder<T extends NewDecalsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rz, "field 'decalIcon'");
    target.decalIcon = finder.castView(view, R.id.rz, "field 'decalIcon'");
    view = finder.findRequiredView(source, R.id.s0, "field 'decalName'");
    target.decalName = finder.castView(view, R.id.s0, "field 'decalName'");
    view = finder.findRequiredView(source, R.id.s1, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.s1, "field 'downloadBtn'");
  }
}
