/*
 * Butter Knife binder for a row holder of TodayRecChannelAdapter. bind finds the icon, name,
 * description and like-count views by id and casts them into the holder's fields. unbind nulls
 * those fields.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.lanvevan.celltextview.CellTextView;

public class TodayRecChannelAdapter$ViewHolder$$ViewBinder<T extends TodayRecChannelAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks the id, and castView casts the view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.ji, "field 'mChannelIcon'");
    target.mChannelIcon = finder.castView(view, R.id.ji, "field 'mChannelIcon'");
    view = finder.findRequiredView(source, R.id.eo, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.eo, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.sl, "field 'channelDesc'");
    target.channelDesc = finder.castView(view, R.id.sl, "field 'channelDesc'");
    view = finder.findRequiredView(source, R.id.sm, "field 'channelLikeNum'");
    target.channelLikeNum = finder.castView(view, R.id.sm, "field 'channelLikeNum'");
  }

  /**
   * Drops all four view references that bind set.
   */
  public void unbind(T target) {
    target.mChannelIcon = null;
    target.channelName = null;
    target.channelDesc = null;
    target.channelLikeNum = null;
  }
}
