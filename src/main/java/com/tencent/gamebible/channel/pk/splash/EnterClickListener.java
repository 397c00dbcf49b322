package com.tencent.gamebible.channel.pk.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the PK splash's enter view; it routes to onEnterClick.
 */
class EnterClickListener extends DebouncingOnClickListener {
  final SplashPKView$$ViewBinder binder;
  final SplashPKView view;

  EnterClickListener(SplashPKView$$ViewBinder binder, SplashPKView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onEnterClick(v);
  }
}
