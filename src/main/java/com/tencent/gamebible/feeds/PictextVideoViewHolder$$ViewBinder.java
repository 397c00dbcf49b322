/*
 * Runs the parent binder first, then finds the required view R.id.b2 in the source and casts it
 * into videoView; findRequiredView fails if it is absent.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class PictextVideoViewHolder$$ViewBinder<T extends PictextVideoViewHolder> extends BasePictextFeedsViewHolder$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.videoView = finder.castView((View) finder.findRequiredView(source, R.id.b2, "field 'videoView'"), R.id.b2, "field 'videoView'");
  }
}
