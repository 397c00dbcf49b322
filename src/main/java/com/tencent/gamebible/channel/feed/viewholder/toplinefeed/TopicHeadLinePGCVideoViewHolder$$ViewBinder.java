/*
 * Calls the base headline binder first, then binds this holder's own views. root is looked up
 * twice because the holder declares its own root field, which hides the base one, and both end up
 * holding the same view. The layout must contain the base ids too.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHeadLinePGCVideoViewHolder$$ViewBinder<T extends TopicHeadLinePGCVideoViewHolder> extends TopicHeadLineBaseViewHolder$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.root = finder.findRequiredView(source, R.id.om, "field 'root'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.sg, "field 'tvTitle'"), R.id.sg, "field 'tvTitle'");
        target.videoView = finder.castView(finder.findRequiredView(source, R.id.w6, "field 'videoView'"), R.id.w6, "field 'videoView'");
        target.tvFrom = finder.castView(finder.findRequiredView(source, R.id.a1s, "field 'tvFrom'"), R.id.a1s, "field 'tvFrom'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.zx, "field 'tvTime'"), R.id.zx, "field 'tvTime'");
    }
}
