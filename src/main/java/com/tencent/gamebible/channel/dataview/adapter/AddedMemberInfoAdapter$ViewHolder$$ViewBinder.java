/*
 * Binds the five view fields of an AddedMemberInfoAdapter.ViewHolder from a row view. It finds
 * each required view by id and casts it to the declared field type. Any id missing from the row
 * layout makes findRequiredView fail, so the ids must stay in step with the holder's @Bind
 * annotations.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class AddedMemberInfoAdapter$ViewHolder$$ViewBinder<T extends AddedMemberInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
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
  }
}
