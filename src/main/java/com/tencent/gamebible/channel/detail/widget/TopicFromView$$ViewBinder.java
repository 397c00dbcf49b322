/*
 * Fills TopicFromView's channel name and icon fields for ButterKnife: each view is found by id in
 * source and then cast to the field's type.
 */
package com.tencent.gamebible.channel.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class TopicFromView$$ViewBinder<T extends TopicFromView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The quoted field names only label the errors that Finder reports when a view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.fo, "field 'tvChannelName'");
        target.tvChannelName = (TextView) finder.castView(view, R.id.fo, "field 'tvChannelName'");
        view = finder.findRequiredView(source, R.id.af_, "field 'channelIcon'");
        target.channelIcon = (ChannelIconImageView) finder.castView(view, R.id.af_, "field 'channelIcon'");
    }
}
