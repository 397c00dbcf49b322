/*
 * Looks up each required child view of an add-channel card under its resource id, casts it to its
 * holder field's type and stores it there. The header then gets a click listener built from this
 * binder and the holder. PunchCardAdapter sets listeners on pcChannelBtndel and pcAddChannelBtn
 * right after building the holder, so those fields must already be filled by this point.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchCardAdapter$PunchAddCardViewHolder$$ViewBinder<T extends PunchCardAdapter.PunchAddCardViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_l, "field 'pcAddChannelImg'");
    target.pcAddChannelImg = finder.castView(view, R.id.a_l, "field 'pcAddChannelImg'");
    view = finder.findRequiredView(source, R.id.a_m, "field 'pcAddChannelName'");
    target.pcAddChannelName = finder.castView(view, R.id.a_m, "field 'pcAddChannelName'");
    view = finder.findRequiredView(source, R.id.a_n, "field 'pcAddChannelNum'");
    target.pcAddChannelNum = finder.castView(view, R.id.a_n, "field 'pcAddChannelNum'");
    view = finder.findRequiredView(source, R.id.a_o, "field 'pcAddChannelBtn'");
    target.pcAddChannelBtn = finder.castView(view, R.id.a_o, "field 'pcAddChannelBtn'");
    view = finder.findRequiredView(source, R.id.a_p, "field 'pcChannelBtndel'");
    target.pcChannelBtndel = finder.castView(view, R.id.a_p, "field 'pcChannelBtndel'");
    // The header field is declared as a plain View, so it is stored uncast. A missing id makes
    // findRequiredView fail with this description in its message.
    view = finder.findRequiredView(source, R.id.a_k, "field 'pcChannelhead' and method 'entranChannel'");
    target.pcChannelhead = view;
    view.setOnClickListener(new AddCardEntranceClickListener(this,target));
  }
}
