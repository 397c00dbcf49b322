/*
 * Binds a GameViewHolder's four views from the inflated row by ID and routes clicks on the
 * container to the holder's gameAction through GameViewHolderClickListener. Each lookup is
 * required, so a row layout lacking one of these IDs fails at bind time.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameListAdapter$GameViewHolder$$ViewBinder<T extends GameListAdapter.GameViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.adf, "field 'container' and method 'gameAction'");
    target.container = finder.castView(view, R.id.adf, "field 'container'");
    // The listener keeps this holder, so a click acts on whatever gameId the holder has at click
    // time.
    view.setOnClickListener(new GameViewHolderClickListener(this, target));
    target.gameImg = finder.castView((View) finder.findRequiredView(source, R.id.adg, "field 'gameImg'"), R.id.adg, "field 'gameImg'");
    target.gameName = finder.castView((View) finder.findRequiredView(source, R.id.adh, "field 'gameName'"), R.id.adh, "field 'gameName'");
    target.gamePicNum = finder.castView((View) finder.findRequiredView(source, R.id.adj, "field 'gamePicNum'"), R.id.adj, "field 'gamePicNum'");
  }
}
