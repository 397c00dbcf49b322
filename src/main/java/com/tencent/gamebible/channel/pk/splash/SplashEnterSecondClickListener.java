/*
 * Forwards each click that passes the butterknife debounce to the splash view's onEnterClick,
 * passing along the view that was tapped.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashEnterSecondClickListener extends DebouncingOnClickListener {
  final SplashOpertionView$$ViewBinder binder;
  final SplashOpertionView view;

  SplashEnterSecondClickListener(SplashOpertionView$$ViewBinder binder, SplashOpertionView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onEnterClick(v);
  }
}
