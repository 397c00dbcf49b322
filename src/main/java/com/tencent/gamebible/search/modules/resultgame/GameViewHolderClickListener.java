/*
 * Click listener for a game row that passes each accepted click to the holder's gameAction. The
 * debouncing base ignores a repeat click until the current one has been handled.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameViewHolderClickListener extends DebouncingOnClickListener {
  final GameListAdapter$GameViewHolder$$ViewBinder binder;
  final GameListAdapter.GameViewHolder holder;

  GameViewHolderClickListener(GameListAdapter$GameViewHolder$$ViewBinder binder, GameListAdapter.GameViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View p0) {
    holder.gameAction(p0);
  }
}
