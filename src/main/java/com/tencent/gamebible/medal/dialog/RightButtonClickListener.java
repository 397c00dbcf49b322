/*
 * Forwards debounced clicks on the dialog's right button to MedalDialog.onClick, which reports
 * unwear and dismisses; MedalDialog$$ViewBinder registers it.
 */
package com.tencent.gamebible.medal.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightButtonClickListener extends DebouncingOnClickListener {
  final MedalDialog$$ViewBinder viewBinder;
  final MedalDialog dialog;

  RightButtonClickListener(MedalDialog$$ViewBinder viewBinder, MedalDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
