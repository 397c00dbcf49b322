/*
 * Binds the shared headline views through the base binder first, then videoView, so this holder's
 * layout must contain the base ids as well as this one.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHeadLineVideoViewHolder$$ViewBinder<T extends TopicHeadLineVideoViewHolder> extends TopicHeadLineBaseViewHolder$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.videoView = finder.castView(finder.findRequiredView(source, R.id.xm, "field 'videoView'"), R.id.xm, "field 'videoView'");
    }
}
