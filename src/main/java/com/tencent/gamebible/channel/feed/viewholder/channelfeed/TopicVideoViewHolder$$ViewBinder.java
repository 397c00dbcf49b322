/*
 * Binds videoView in a TopicVideoViewHolder by looking it up by id in the source and casting it to
 * TopicVideoView. It fails with an error naming the field if the view is absent.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicVideoViewHolder$$ViewBinder<T extends TopicVideoViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xm, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.xm, "field 'videoView'");
  }

}
