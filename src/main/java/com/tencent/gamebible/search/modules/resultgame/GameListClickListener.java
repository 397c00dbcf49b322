/*
 * Click listener for the more-entry layout that forwards each accepted click to the controller's
 * onMoreGameClick. The debouncing base ignores a repeat click until the current one has been
 * handled.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameListClickListener extends DebouncingOnClickListener {
  final GameListController$$ViewBinder binder;
  final GameListController controller;

  GameListClickListener(GameListController$$ViewBinder binder, GameListController target) {
    this.binder = binder;
    this.controller = target;
  }

  @Override
  public void doClick(View p0) {
    controller.onMoreGameClick(p0);
  }
}
