/*
 * Binds the question-and-answer holder's title, description and icon views by id after the base
 * binder runs. Each lookup is required, so the inflated layout must contain all three ids.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHomeFeedQAHolder$$ViewBinder<T extends TopicHomeFeedQAHolder> extends TopicHomeFeedBaseHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.a06, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.a06, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.a07, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.a07, "field 'ivIcon'");
    }
}
