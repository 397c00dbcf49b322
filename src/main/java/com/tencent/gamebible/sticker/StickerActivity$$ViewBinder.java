/*
 * Butter Knife binder for StickerActivity: it looks up the required view R.id.er and stores it,
 * cast to StickerViewPager, in the stickerViewPager field; a missing view fails binding.
 */
package com.tencent.gamebible.sticker;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.layout.StickerViewPager;

public class StickerActivity$$ViewBinder<T extends StickerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.er, "field 'stickerViewPager'");
    target.stickerViewPager = finder.castView(view, R.id.er, "field 'stickerViewPager'");
  }
}
