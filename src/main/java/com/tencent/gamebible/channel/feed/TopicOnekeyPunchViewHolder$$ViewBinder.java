/*
 * Extends the base binder. The super call fills root, head, text, action and channel views, then
 * the punch view is looked up and cast the same way.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicOnekeyPunchViewHolder$$ViewBinder<T extends TopicOnekeyPunchViewHolder> extends BaseTopicViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.punchView = finder.castView(finder.findRequiredView(source, R.id.vf, "field 'punchView'"), R.id.vf, "field 'punchView'");
  }
}
