/*
 * Attaches the list view with this id to the activity's mListView. The bind fails if the content
 * view does not contain it.
 */
package com.tencent.gamebible.channel.type;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelTypeActivity$$ViewBinder<T extends ChannelTypeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pm, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pm, "field 'mListView'");
  }
}
