/*
 * Binds only topicPalView, directly rather than through the base headline binder, so this layout
 * needs just that one id, and the lookup fails if it is missing.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicHeadLinePalViewHolder$$ViewBinder<T extends TopicHeadLinePalViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        target.topicPalView = finder.castView(finder.findRequiredView(source, R.id.a05, "field 'topicPalView'"), R.id.a05, "field 'topicPalView'");
    }
}
