/*
 * Debounced click listener installed by ChannelListController$$ViewBinder that forwards taps on
 * the "more" layout to the controller's onMoreChannelClick.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreChannelClickListener extends DebouncingOnClickListener {
  final ChannelListController$$ViewBinder binder;
  final ChannelListController controller;

  MoreChannelClickListener(ChannelListController$$ViewBinder binder,
      ChannelListController controller) {
    this.binder = binder;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onMoreChannelClick(view);
  }
}
