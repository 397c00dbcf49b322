/*
 * ButterKnife binder for the base home feed holder. It looks up the root, channel icon, channel
 * name, time and view-count views by id and assigns them to the holder's fields. Every lookup is
 * required, so a layout missing any of these views fails the bind. The outlink holder's binder
 * calls this one first.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicHomeFeedBaseHolder$$ViewBinder<T extends com.tencent.gamebible.channel.feed.viewholder.homefeed.TopicHomeFeedBaseHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.om, "field \'root\'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.a01, "field \'ivChannelIcon\'");
    target.ivChannelIcon = finder.castView(view, R.id.a01, "field \'ivChannelIcon\'");
    view = finder.findRequiredView(source, R.id.a02, "field \'tvChannelName\'");
    target.tvChannelName = finder.castView(view, R.id.a02, "field \'tvChannelName\'");
    view = finder.findRequiredView(source, R.id.zx, "field \'tvTime\'");
    target.tvTime = finder.castView(view, R.id.zx, "field \'tvTime\'");
    view = finder.findRequiredView(source, R.id.a0a, "field \'tvViewNum\'");
    target.tvViewNum = finder.castView(view, R.id.a0a, "field \'tvViewNum\'");
  }
}
