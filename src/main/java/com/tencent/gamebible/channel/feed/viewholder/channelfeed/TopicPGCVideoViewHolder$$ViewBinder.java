/*
 * Extends the PGC base binder. After super.bind fills the shared text views, it binds tvTitle and
 * the TopicVideoView field videoView, each found by id and cast to its field type.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicPGCVideoViewHolder$$ViewBinder<T extends TopicPGCVideoViewHolder> extends TopicPGCBaseViewHolder$$ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.w6, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.w6, "field 'videoView'");
  }

}
