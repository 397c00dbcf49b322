/*
 * Wired to the R.id.ie row by SettingActivity$$ViewBinder. It forwards debounced clicks to
 * SettingActivity.onClick, where that id starts UserInfoActivity and reports an entry event.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingUserInfoClickListener extends DebouncingOnClickListener {
  private final SettingActivity$$ViewBinder binder;
  private final SettingActivity target;

  SettingUserInfoClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
