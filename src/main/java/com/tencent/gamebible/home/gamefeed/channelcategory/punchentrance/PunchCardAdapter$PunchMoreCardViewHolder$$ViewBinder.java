/*
 * Binds the tail card's single image by resource id and attaches a click listener to it. The
 * lookup fails if the id is absent from the layout, and the holder's goPunchList opens the channel
 * list for its game.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchCardAdapter$PunchMoreCardViewHolder$$ViewBinder<T extends PunchCardAdapter.PunchMoreCardViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_v, "field 'pcChannelAddNewChannel' and method 'goPunchList'");
    target.pcChannelAddNewChannel = finder.castView(view, R.id.a_v, "field 'pcChannelAddNewChannel'");
    view.setOnClickListener(new MoreCardGoClickListener(this,target));
  }
}
