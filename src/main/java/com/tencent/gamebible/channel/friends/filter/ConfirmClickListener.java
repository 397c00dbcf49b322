/*
 * Debounced click handler for the dialog filter's confirm button, which forwards each accepted tap
 * to the activity's confirm().
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final ChannelContainDialogFilterActivity$$ViewBinder binder;

  final ChannelContainDialogFilterActivity activity;

  ConfirmClickListener(ChannelContainDialogFilterActivity$$ViewBinder binder, ChannelContainDialogFilterActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener drops rapid repeat taps, so confirm() is not run twice from a
    // double tap.
    activity.confirm();
  }
}
