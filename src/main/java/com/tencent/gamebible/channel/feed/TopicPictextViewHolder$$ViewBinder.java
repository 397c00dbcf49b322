/*
 * Extends the base binder. The super call fills the shared topic views, then the picture-and-text
 * view is looked up and cast.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicPictextViewHolder$$ViewBinder<T extends TopicPictextViewHolder> extends BaseTopicViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.topicPictextView = finder.castView(finder.findRequiredView(source, R.id.vm, "field 'topicPictextView'"), R.id.vm, "field 'topicPictextView'");
  }
}
