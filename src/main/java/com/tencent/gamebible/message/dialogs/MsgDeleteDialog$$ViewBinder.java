/*
 * Looks up the required view R.id.a3z under source and stores it, cast to Button, in the dialog's
 * mDeleteBtn. A missing view fails the bind with that field named.
 */
package com.tencent.gamebible.message.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class MsgDeleteDialog$$ViewBinder<T extends MsgDeleteDialog> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a3z, "field 'mDeleteBtn'");
    target.mDeleteBtn = finder.castView(view, R.id.a3z, "field 'mDeleteBtn'");
  }
}
