/*
 * Runs the parent binder first, then finds the required view R.id.jc in the source and casts it
 * into vgImageContainer; findRequiredView fails if the view is absent.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class PictextImageViewHolder$$ViewBinder<T extends PictextImageViewHolder> extends BasePictextFeedsViewHolder$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.vgImageContainer = finder.castView((View) finder.findRequiredView(source, R.id.jc, "field 'vgImageContainer'"), R.id.jc, "field 'vgImageContainer'");
  }
}
