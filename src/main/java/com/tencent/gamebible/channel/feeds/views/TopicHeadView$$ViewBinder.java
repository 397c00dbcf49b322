/*
 * Fills TopicHeadView's header fields from its inflated layout, as ButterKnife does for classes
 * annotated with @Bind. Each id is looked up as a required view, and the binder stops with an
 * error naming the field if the view is absent.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicHeadView$$ViewBinder<T extends TopicHeadView> implements ViewBinder<T> {
  /**
   * Each view is looked up in source and then cast to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a5o, "field 'ivAuthorIcon'");
    target.ivAuthorIcon = finder.castView(view, R.id.a5o, "field 'ivAuthorIcon'");
    view = finder.findRequiredView(source, R.id.a5p, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.a5p, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.a7i, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.a7i, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.a5q, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.a5q, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.a8a, "field 'topFlag'");
    // topFlag and btnMenu are declared as plain View, so they are assigned without a cast.
    target.topFlag = view;
    view = finder.findRequiredView(source, R.id.ajw, "field 'btnMenu'");
    target.btnMenu = view;
    view = finder.findRequiredView(source, R.id.a7j, "field 'ivUserMedal'");
    target.ivUserMedal = finder.castView(view, R.id.a7j, "field 'ivUserMedal'");
  }
}
