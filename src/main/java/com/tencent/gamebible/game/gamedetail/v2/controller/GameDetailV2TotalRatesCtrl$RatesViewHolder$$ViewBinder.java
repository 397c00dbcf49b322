/*
 * Fills the three @Bind fields of a RatesViewHolder: score text, rating bar and count text. Each
 * resource id is looked up through the Finder, which fails with the quoted field name when a view
 * is missing, and the view is cast to the field's type.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameDetailV2TotalRatesCtrl$RatesViewHolder$$ViewBinder<T extends com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2TotalRatesCtrl.RatesViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.reveiwScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wf, "field 'reveiwScore'"), R.id.wf, "field 'reveiwScore'");
    target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.w_, "field 'ratingBar'"), R.id.w_, "field 'ratingBar'");
    target.reviewCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wg, "field 'reviewCount'"), R.id.wg, "field 'reviewCount'");
  }
}
