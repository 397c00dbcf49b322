/*
 * Wired to the R.id.h8 row by SettingActivity$$ViewBinder. It forwards debounced clicks to
 * SettingActivity.onClick, where that id starts MessageTipActivity.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMessageClickListener extends DebouncingOnClickListener {
  private final SettingActivity$$ViewBinder binder;
  private final SettingActivity target;

  SettingMessageClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
