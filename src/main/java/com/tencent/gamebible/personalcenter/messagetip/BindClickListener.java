/*
 * Forwards clicks to the activity's onClick after DebouncingOnClickListener filtering, which drops
 * a tap that arrives while the previous one is still being debounced.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindClickListener extends DebouncingOnClickListener {
  final MessageTipActivity$$ViewBinder binder;
  final MessageTipActivity activity;

  BindClickListener(MessageTipActivity$$ViewBinder binder, MessageTipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
