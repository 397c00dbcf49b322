/*
 * Wired to the R.id.il row by SettingActivity$$ViewBinder. It forwards debounced clicks to
 * SettingActivity.onClick, where that id opens the GAMBIBLE.DEBUG.LIST intent.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingDebugClickListener extends DebouncingOnClickListener {
  private final SettingActivity$$ViewBinder binder;
  private final SettingActivity target;

  SettingDebugClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
