/*
 * Attached by SettingActivity$$ViewBinder to the R.id.ij row. Each debounced click goes to
 * SettingActivity.onClick, which picks the action from the view id.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAboutClickListener extends DebouncingOnClickListener {
  private final SettingActivity$$ViewBinder binder;
  private final SettingActivity target;

  SettingAboutClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
