/*
 * Callback receiving a selected page index; RecommendChannelActivity implements it with an empty
 * body.
 */
package com.tencent.gamebible.game.guidepage;

public abstract interface OnPageSelectedListener {
  public abstract void onPageSelected(int position);
}
