/*
 * Butter Knife binder for InputTextActivity: it finds the required view R.id.aec in the source and
 * assigns it to the editor field, failing if the view is missing.
 */
package com.tencent.gamebible.sticker;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class InputTextActivity$$ViewBinder<T extends InputTextActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aec, "field 'editor'");
    target.editor = finder.castView(view, R.id.aec, "field 'editor'");
  }
}
