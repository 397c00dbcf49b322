/*
 * Binds the fields of SimpleGameAdapter.ViewHolder to views found by id in a source view,
 * following the @Bind annotations. findRequiredView fails when a view is absent, and the string
 * names the field in that failure. castView converts each view to its field's type, while divider
 * is assigned as a plain View.
 */
package com.tencent.gamebible.channel.creation.games;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SimpleGameAdapter$ViewHolder$$ViewBinder<T extends SimpleGameAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.tencent.gamebible.R.id.a1j, "field 'gameIcon'");
      target.gameIcon = finder.castView(view, com.tencent.gamebible.R.id.a1j, "field 'gameIcon'");
      view = finder.findRequiredView(source, com.tencent.gamebible.R.id.a1k, "field 'gameTitle'");
      target.gameTitle = finder.castView(view, com.tencent.gamebible.R.id.a1k, "field 'gameTitle'");
      view = finder.findRequiredView(source, com.tencent.gamebible.R.id.jy, "field 'divider'");
      target.divider = view;
  }
}
