/*
 * Passes each click that DebouncingOnClickListener lets through to AboutActivity.onClick, and
 * keeps the binder and target given at construction as final fields.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  private final AboutActivity$$ViewBinder binder;
  private final AboutActivity target;

  AboutClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
