/*
 * Debounced click listener, created by the row ViewBinder for each bound holder, that forwards
 * taps on a channel row's container to that holder's userAction, which opens the channel and
 * reports the tap.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserActionClickListener extends DebouncingOnClickListener {
  final ChannelListAdapter$UserViewHolder$$ViewBinder binder;
  final ChannelListAdapter.UserViewHolder holder;

  UserActionClickListener(ChannelListAdapter$UserViewHolder$$ViewBinder binder,
      ChannelListAdapter.UserViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.userAction(view);
  }
}
