/*
 * Fills the base punch card holder's fields from its inflated layout, requiring every lookup to
 * succeed. It also attaches a click listener to the description container, whose tag bindCardInfo
 * later sets to the channel id that entranChannel reads.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchCardAdapter$PunchBaseCardViewHolder$$ViewBinder<T extends PunchCardAdapter.PunchBaseCardViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_r, "field 'pcChannelName'");
    target.pcChannelName = finder.castView(view, R.id.a_r, "field 'pcChannelName'");
    view = finder.findRequiredView(source, R.id.a_s, "field 'pcChannelNumRank'");
    target.pcChannelNumRank = finder.castView(view, R.id.a_s, "field 'pcChannelNumRank'");
    view = finder.findRequiredView(source, R.id.a_t, "field 'pcChannelPlaymateNum'");
    target.pcChannelPlaymateNum = finder.castView(view, R.id.a_t, "field 'pcChannelPlaymateNum'");
    view = finder.findRequiredView(source, R.id.a_q, "field 'pcChannelDescContain' and method 'entranChannel'");
    target.pcChannelDescContain = finder.castView(view, R.id.a_q, "field 'pcChannelDescContain'");
    // The listener must go on right after the container lookup, because view is reassigned by the
    // next lookup; moved later, it would land on the card container instead.
    view.setOnClickListener(new BaseCardEntranceClickListener(this,target));
    view = finder.findRequiredView(source, R.id.a_u, "field 'pcChannelCardContain'");
    target.pcChannelCardContain = finder.castView(view, R.id.a_u, "field 'pcChannelCardContain'");
  }
}
