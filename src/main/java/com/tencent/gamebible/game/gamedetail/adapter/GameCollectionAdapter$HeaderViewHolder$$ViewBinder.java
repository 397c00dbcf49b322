/*
 * Fills the header holder's title field by finding the R.id.ct view in the source and casting it
 * into mGameName.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameCollectionAdapter$HeaderViewHolder$$ViewBinder<T extends GameCollectionAdapter.HeaderViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming this field in its message, when the layout lacks the id, so
    // the field is never left null.
    view = finder.findRequiredView(source, R.id.ct, "field 'mGameName'");
    target.mGameName = finder.castView(view, R.id.ct, "field 'mGameName'");
  }
}
