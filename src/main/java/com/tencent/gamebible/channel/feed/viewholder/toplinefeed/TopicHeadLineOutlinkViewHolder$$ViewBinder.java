/*
 * Binds the shared headline views through the base binder first, then externalLinkView, so this
 * holder's layout must contain the base ids as well as this one.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHeadLineOutlinkViewHolder$$ViewBinder<T extends TopicHeadLineOutlinkViewHolder> extends TopicHeadLineBaseViewHolder$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.externalLinkView = finder.castView(finder.findRequiredView(source, R.id.a04, "field 'externalLinkView'"), R.id.a04, "field 'externalLinkView'");
    }
}
