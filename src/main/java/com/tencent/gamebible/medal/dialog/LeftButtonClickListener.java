/*
 * Forwards debounced clicks on the dialog's left button to MedalDialog.onClick, which picks the
 * action by view id; MedalDialog$$ViewBinder registers it.
 */
package com.tencent.gamebible.medal.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftButtonClickListener extends DebouncingOnClickListener {
  final MedalDialog$$ViewBinder viewBinder;
  final MedalDialog dialog;

  LeftButtonClickListener(MedalDialog$$ViewBinder viewBinder, MedalDialog dialog) {
    this.viewBinder = viewBinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
