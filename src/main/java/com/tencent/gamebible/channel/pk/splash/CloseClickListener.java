package com.tencent.gamebible.channel.pk.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the PK splash's close view; it routes to onCloseClick.
 */
class CloseClickListener extends DebouncingOnClickListener {
  final SplashPKView$$ViewBinder binder;
  final SplashPKView view;

  CloseClickListener(SplashPKView$$ViewBinder binder, SplashPKView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onCloseClick(v);
  }
}
