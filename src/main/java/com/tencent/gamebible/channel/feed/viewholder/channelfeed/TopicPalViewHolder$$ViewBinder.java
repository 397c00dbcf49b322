/*
 * Binds topicPalView in a TopicPalViewHolder by finding the view with id a05 in the source and
 * casting it to the field's type. It fails with an error naming the field if the view is absent.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPalViewHolder$$ViewBinder<T extends TopicPalViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a05, "field 'topicPalView'");
    target.topicPalView = finder.castView(view, R.id.a05, "field 'topicPalView'");
  }

}
