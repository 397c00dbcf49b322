/*
 * Extends the base binder. The super call fills the shared topic views, then the external link
 * view is looked up and cast.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopictOutlinkViewHolder$$ViewBinder<T extends TopictOutlinkViewHolder> extends BaseTopicViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.externalLinkView = finder.castView(finder.findRequiredView(source, R.id.vg, "field 'externalLinkView'"), R.id.vg, "field 'externalLinkView'");
  }
}
