/*
 * Binds the punchView field of a TopicOnekeyPunchViewHolder by finding the view with id a03 in the
 * source and casting it to the field's type. If the id is absent, findRequiredView fails with an
 * error naming the field.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicOnekeyPunchViewHolder$$ViewBinder<T extends TopicOnekeyPunchViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a03, "field 'punchView'");
    target.punchView = finder.castView(view, R.id.a03, "field 'punchView'");
  }

}
