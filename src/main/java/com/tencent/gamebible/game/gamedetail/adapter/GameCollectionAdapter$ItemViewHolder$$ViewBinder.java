/*
 * Fills the four view fields of a GameCollectionAdapter item holder from the inflated row, with
 * one required lookup and one cast for each field. If the layout lacks any of these ids, binding
 * fails and the message names the field. castView casts to the field's declared type, so each id
 * must point at a view of that type.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameCollectionAdapter$ItemViewHolder$$ViewBinder<T extends GameCollectionAdapter.ItemViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mx, "field 'mChannelIcon'");
    target.mChannelIcon = finder.castView(view, R.id.mx, "field 'mChannelIcon'");
    view = finder.findRequiredView(source, R.id.fo, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.fo, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.nu, "field 'channelDesc'");
    target.channelDesc = finder.castView(view, R.id.nu, "field 'channelDesc'");
    view = finder.findRequiredView(source, R.id.y_, "field 'joinChannelBtn'");
    target.joinChannelBtn = finder.castView(view, R.id.y_, "field 'joinChannelBtn'");
  }
}
