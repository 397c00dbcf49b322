/*
 * Extends the PGC base binder. super.bind first fills tvFrom, tvTime and tvViewNum, then this
 * binds the title, description and icon views, so the layout must contain all six ids.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicPGCImageTextViewHolder$$ViewBinder<T extends TopicPGCImageTextViewHolder> extends TopicPGCBaseViewHolder$$ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.a06, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.a07, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.a07, "field 'ivIcon'");
  }

}
