/*
 * Extends the base binder. The super call fills the shared topic views, then the punch view is
 * bound from its own id.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicPunchViewHolder$$ViewBinder<T extends TopicPunchViewHolder> extends BaseTopicViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.punchView = finder.castView(finder.findRequiredView(source, R.id.vn, "field 'punchView'"), R.id.vn, "field 'punchView'");
  }
}
