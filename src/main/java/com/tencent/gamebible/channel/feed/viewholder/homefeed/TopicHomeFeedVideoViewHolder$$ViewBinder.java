/*
 * Binds the video holder's title and video view by id after the base binder has bound the shared
 * fields. Both lookups are required and fail if the layout lacks either id.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHomeFeedVideoViewHolder$$ViewBinder<T extends TopicHomeFeedVideoViewHolder> extends TopicHomeFeedBaseHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.w6, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.w6, "field 'videoView'");
    }
}
