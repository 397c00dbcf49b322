/*
 * Binds the shared views of every NpsDialog: title, action button and content container are looked
 * up by id into the dialog's fields, and the close view gets a debounced listener calling close.
 */
package com.tencent.gamebible.nps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class NpsDialog$$ViewBinder<T extends NpsDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so the dialog layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.ct, "field 'title'");
    target.title = finder.castView(view, R.id.ct, "field 'title'");
    view = finder.findRequiredView(source, R.id.sn, "field 'actionBtn'");
    target.actionBtn = finder.castView(view, R.id.sn, "field 'actionBtn'");
    view = finder.findRequiredView(source, R.id.f9, "field 'content'");
    target.content = finder.castView(view, R.id.f9, "field 'content'");
    view = finder.findRequiredView(source, R.id.sm, "method 'close'");
    view.setOnClickListener(new CloseClickListener(this, target));
  }
}
