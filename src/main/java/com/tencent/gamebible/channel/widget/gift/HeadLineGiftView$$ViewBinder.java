/*
 * ButterKnife binder that looks up the gift image and the count ticker by id in the given source
 * and assigns them to the target's fields. findRequiredView fails when either view is missing, and
 * the field name appears in the message.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.tickerview.TickerView;

public class HeadLineGiftView$$ViewBinder<T extends HeadLineGiftView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.hlGiftImg = (GiftShowImageView) finder.castView((View) finder.findRequiredView(source, R.id.x9, "field 'hlGiftImg'"), R.id.x9, "field 'hlGiftImg'");
    target.hlGiftNum = (TickerView) finder.castView((View) finder.findRequiredView(source, R.id.x_, "field 'hlGiftNum'"), R.id.x_, "field 'hlGiftNum'");
  }
}
