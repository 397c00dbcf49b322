/*
 * Click listener that forwards each click to ShareView.onClick through ButterKnife's debouncing
 * base class, so rapid repeated taps are collapsed into one.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareViewClickListener extends DebouncingOnClickListener {
  final ShareView$$ViewBinder binder;
  final ShareView view;

  ShareViewClickListener(ShareView$$ViewBinder binder, ShareView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
