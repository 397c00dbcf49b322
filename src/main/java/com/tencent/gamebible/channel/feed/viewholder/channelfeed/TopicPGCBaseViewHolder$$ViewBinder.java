/*
 * Binds the three text views shared by the PGC rows: tvFrom, tvTime and tvViewNum. Each is found
 * by id in the source and cast to its field type. The image-text and video binders run this first
 * through super.bind.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPGCBaseViewHolder$$ViewBinder<T extends TopicPGCBaseViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.a1s, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.a1s, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.zx, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.zx, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.a0a, "field 'tvViewNum'");
    target.tvViewNum = finder.castView(view, R.id.a0a, "field 'tvViewNum'");
  }

}
