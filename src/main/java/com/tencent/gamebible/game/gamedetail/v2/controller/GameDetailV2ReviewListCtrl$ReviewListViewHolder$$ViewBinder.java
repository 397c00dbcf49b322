/*
 * Fills the six @Bind fields of a ReviewListViewHolder from its item view: an avatar image, four
 * text views and a rating bar. Each is looked up by resource id through the Finder, which fails
 * with the quoted field name if the view is missing, and is then cast to the field's type. The
 * holder's constructor depends on this having run before it touches ratingBar, userImg and
 * moreBtn.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class GameDetailV2ReviewListCtrl$ReviewListViewHolder$$ViewBinder<T extends com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2ReviewListCtrl.ReviewListViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.userImg = (AvatarImageView) finder.castView((View) finder.findRequiredView(source, R.id.w7, "field 'userImg'"), R.id.w7, "field 'userImg'");
    target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wa, "field 'userName'"), R.id.wa, "field 'userName'");
    target.moreBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wc, "field 'moreBtn'"), R.id.wc, "field 'moreBtn'");
    target.publicTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.w8, "field 'publicTime'"), R.id.w8, "field 'publicTime'");
    target.reveiwContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wb, "field 'reveiwContent'"), R.id.wb, "field 'reveiwContent'");
    target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.w_, "field 'ratingBar'"), R.id.w_, "field 'ratingBar'");
  }
}
