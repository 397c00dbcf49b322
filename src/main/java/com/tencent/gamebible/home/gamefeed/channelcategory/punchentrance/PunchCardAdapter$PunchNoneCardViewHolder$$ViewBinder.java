/*
 * Binds the empty-state punch card holder: its name, playmate count and placeholder image are
 * required lookups cast to their field types. The header view then gets a click listener built
 * from this binder and the holder.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchCardAdapter$PunchNoneCardViewHolder$$ViewBinder<T extends PunchCardAdapter.PunchNoneCardViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_x, "field 'pcChannelNoneName'");
    target.pcChannelNoneName = finder.castView(view, R.id.a_x, "field 'pcChannelNoneName'");
    view = finder.findRequiredView(source, R.id.a_y, "field 'pcChannelNonePlaymateNum'");
    target.pcChannelNonePlaymateNum = finder.castView(view, R.id.a_y, "field 'pcChannelNonePlaymateNum'");
    view = finder.findRequiredView(source, R.id.a_z, "field 'pcChannelCardNoneImg'");
    target.pcChannelCardNoneImg = finder.castView(view, R.id.a_z, "field 'pcChannelCardNoneImg'");
    // The header is kept as an uncast View; bindCardInfo stores the channel id in its tag, which
    // entranChannel reads on a tap.
    view = finder.findRequiredView(source, R.id.a_w, "field 'pcChannelHead' and method 'entranChannel'");
    target.pcChannelHead = view;
    view.setOnClickListener(new PunchNoneCardClickListener(this,target));
  }
}
