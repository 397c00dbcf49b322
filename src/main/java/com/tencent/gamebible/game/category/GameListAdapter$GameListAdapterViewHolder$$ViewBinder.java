/*
 * Fills a GameListAdapterViewHolder from one inflated row. It finds the icon, name, brief and
 * follow button by id and casts each to its field's type. Butterknife raises an error naming the
 * field when a view is missing.
 */
package com.tencent.gamebible.game.category;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class GameListAdapter$GameListAdapterViewHolder$$ViewBinder<T extends GameListAdapter.GameListAdapterViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fc, "field 'gameIcon'");
    target.gameIcon = (GameBibleAsyncImageView) finder.castView(view, R.id.fc, "field 'gameIcon'");
    view = (View) finder.findRequiredView(source, R.id.ft, "field 'gameName'");
    target.gameName = (TextView) finder.castView(view, R.id.ft, "field 'gameName'");
    view = (View) finder.findRequiredView(source, R.id.uj, "field 'gameBrief'");
    target.gameBrief = (TextView) finder.castView(view, R.id.uj, "field 'gameBrief'");
    view = (View) finder.findRequiredView(source, R.id.wl, "field 'focusBtn'");
    target.focusBtn = (Button) finder.castView(view, R.id.wl, "field 'focusBtn'");
  }
}
