/*
 * Debounced click handler for the dialog filter's reset button. It forwards each accepted tap to
 * the activity's reset(), which clears the presenter's selections when a presenter exists.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetClickListener extends DebouncingOnClickListener {
  final ChannelContainDialogFilterActivity$$ViewBinder binder;

  final ChannelContainDialogFilterActivity activity;

  ResetClickListener(ChannelContainDialogFilterActivity$$ViewBinder binder, ChannelContainDialogFilterActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap resets only once.
    activity.reset();
  }
}
