/*
 * Binds externalLinkView in a TopictOutlinkViewHolder by finding the view with id a04 in the
 * source and casting it to its field type. It fails with an error naming the field if the view is
 * absent.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopictOutlinkViewHolder$$ViewBinder<T extends TopictOutlinkViewHolder> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a04, "field 'externalLinkView'");
    target.externalLinkView = finder.castView(view, R.id.a04, "field 'externalLinkView'");
  }

}
