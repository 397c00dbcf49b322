/*
 * Binds the header views of AddedMemberInfoCtrl to its fields. Each view is looked up by id in
 * source and then cast to the field's type. findRequiredView throws when an id is not found, and
 * its message names the field. mHeadViewClickArea is stored as a plain View without a cast. This
 * binder runs when ButterKnife.bind(this, headerView) is called in the controller's onCreate2.
 */
package com.tencent.gamebible.channel.dataview.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class AddedMemberInfoCtrl$$ViewBinder<T extends AddedMemberInfoCtrl> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mx, "field 'channelImageView'");
    target.channelImageView = finder.castView(view, R.id.mx, "field 'channelImageView'");
    view = finder.findRequiredView(source, R.id.xw, "field 'channelRank'");
    target.channelRank = finder.castView(view, R.id.xw, "field 'channelRank'");
    view = finder.findRequiredView(source, R.id.fo, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.fo, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.nu, "field 'channelDesc'");
    target.channelDesc = finder.castView(view, R.id.nu, "field 'channelDesc'");
    view = finder.findRequiredView(source, R.id.xv, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.xv, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.agj, "field 'mHeadViewClickArea'");
    target.mHeadViewClickArea = view;
  }
}
