/*
 * Attaches the six views of one channel row to a TypeViewHolder, looking each id up in source and
 * casting it to the field's type. findRequiredView fails the bind when a view is absent, so the
 * inflated layout must contain all six ids. The text argument names the field in that error.
 */
package com.tencent.gamebible.channel.type;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelTypeAdapter$TypeViewHolder$$ViewBinder<T extends ChannelTypeAdapter.TypeViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pp, "field 'gameNameContainer'");
    target.gameNameContainer = finder.castView(view, R.id.pp, "field 'gameNameContainer'");
    view = finder.findRequiredView(source, R.id.pr, "field 'gameNameTxt'");
    target.gameNameTxt = finder.castView(view, R.id.pr, "field 'gameNameTxt'");
    view = finder.findRequiredView(source, R.id.ps, "field 'typeContainer'");
    target.typeContainer = finder.castView(view, R.id.ps, "field 'typeContainer'");
    view = finder.findRequiredView(source, R.id.pt, "field 'channelIcon'");
    target.channelIcon = finder.castView(view, R.id.pt, "field 'channelIcon'");
    view = finder.findRequiredView(source, R.id.fo, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.fo, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.pu, "field 'channelNote'");
    target.channelNote = finder.castView(view, R.id.pu, "field 'channelNote'");
  }
}
