/*
 * Attaches the banner image view from the header layout to mChannelTypeIcon. The bind fails if
 * that view is missing from the source passed in.
 */
package com.tencent.gamebible.channel.type;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelTypeController$$ViewBinder<T extends ChannelTypeController> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pn, "field 'mChannelTypeIcon'");
    target.mChannelTypeIcon = finder.castView(view, R.id.pn, "field 'mChannelTypeIcon'");
  }
}
