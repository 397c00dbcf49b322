/*
 * Extends the base binder. The super call fills the shared topic views, then the video view is
 * bound and cast.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicVideoViewHolder$$ViewBinder<T extends TopicVideoViewHolder> extends BaseTopicViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.v4, "field 'videoView'"), R.id.v4, "field 'videoView'");
  }
}
