/*
 * Fills every @Bind field of BannerVideoViewHolder by looking its id up in the source view and
 * casting the result to the field's declared type. For example, the video view is cast to
 * TopicVideoView and the container to ViewGroup. If an id is missing from the layout,
 * findRequiredView throws an error that names the field from the description string.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicVideoView;

public class BannerVideoViewHolder$$ViewBinder<T extends BannerVideoViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xm, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.xm, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.xk, "field 'videoTag'");
    target.videoTag = finder.castView(view, R.id.xk, "field 'videoTag'");
    // videoContainer receives the click listener in BannerVideoViewHolder.bindData, so the layout
    // inflated in onCreateView needs this id.
    view = finder.findRequiredView(source, R.id.xj, "field 'videoContainer'");
    target.videoContainer = finder.castView(view, R.id.xj, "field 'videoContainer'");
    view = finder.findRequiredView(source, R.id.xl, "field 'bannerTitle'");
    target.bannerTitle = finder.castView(view, R.id.xl, "field 'bannerTitle'");
    view = finder.findRequiredView(source, R.id.xn, "field 'bannerPublishTime'");
    target.bannerPublishTime = finder.castView(view, R.id.xn, "field 'bannerPublishTime'");
    view = finder.findRequiredView(source, R.id.xo, "field 'bannerViewCount'");
    target.bannerViewCount = finder.castView(view, R.id.xo, "field 'bannerViewCount'");
  }
}
