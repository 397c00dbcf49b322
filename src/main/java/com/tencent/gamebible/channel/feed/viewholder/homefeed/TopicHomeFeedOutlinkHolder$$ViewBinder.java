/*
 * ButterKnife binder for the outlink holder. It runs the base binder for the shared header views,
 * then looks up the title, description and icon views and assigns them to the holder's fields.
 * Each lookup is required, so the bind fails if any view is missing.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHomeFeedOutlinkHolder$$ViewBinder<T extends com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedOutlinkHolder> extends com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedBaseHolder$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sg, "field \'tvTitle\'");
    target.tvTitle = finder.castView(view, R.id.sg, "field \'tvTitle\'");
    view = finder.findRequiredView(source, R.id.a06, "field \'tvDesc\'");
    target.tvDesc = finder.castView(view, R.id.a06, "field \'tvDesc\'");
    view = finder.findRequiredView(source, R.id.a07, "field \'ivIcon\'");
    target.ivIcon = finder.castView(view, R.id.a07, "field \'ivIcon\'");
  }
}
