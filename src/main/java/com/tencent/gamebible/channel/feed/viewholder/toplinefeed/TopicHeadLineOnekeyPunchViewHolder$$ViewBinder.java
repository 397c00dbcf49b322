/*
 * Binds the shared headline views through the base binder first, then punchView, so the layout
 * behind this holder must contain the base ids as well as this one.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHeadLineOnekeyPunchViewHolder$$ViewBinder<T extends TopicHeadLineOnekeyPunchViewHolder> extends TopicHeadLineBaseViewHolder$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.punchView = finder.castView(finder.findRequiredView(source, R.id.a03, "field 'punchView'"), R.id.a03, "field 'punchView'");
    }
}
