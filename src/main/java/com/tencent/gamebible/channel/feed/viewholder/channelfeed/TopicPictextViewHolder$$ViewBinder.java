/*
 * Binds topicPictextView in a TopicPictextViewHolder by finding the view with id a08 in the source
 * and casting it to its field type. A missing id raises an error naming the field.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPictextViewHolder$$ViewBinder<T extends TopicPictextViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a08, "field 'topicPictextView'");
    target.topicPictextView = finder.castView(view, R.id.a08, "field 'topicPictextView'");
  }

}
