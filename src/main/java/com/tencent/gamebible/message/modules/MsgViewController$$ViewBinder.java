/*
 * Butter Knife binder that looks up the required view R.id.to in the source and stores it in the
 * target's mEmptyView.
 */
package com.tencent.gamebible.message.modules;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class MsgViewController$$ViewBinder<T extends MsgViewController> implements ViewBinder<T> {


  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mEmptyView = finder.findRequiredView(source, R.id.to, "field 'mEmptyView'");
  }
}
