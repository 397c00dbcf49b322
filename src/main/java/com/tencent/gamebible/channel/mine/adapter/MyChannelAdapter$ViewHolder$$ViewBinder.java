/*
 * Looks up each of the five views in a MyChannelAdapter row by its id and stores it in the holder
 * field of the same name. findRequiredView is given the field name to use in its failure message,
 * and castView converts the view to the field's declared type. The line field is stored as a plain
 * View, so it gets no cast.
 */
package com.tencent.gamebible.channel.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class MyChannelAdapter$ViewHolder$$ViewBinder<T extends MyChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.mChannelIcon = finder.castView((View) finder.findRequiredView(source, R.id.mx, "field 'mChannelIcon'"), R.id.mx, "field 'mChannelIcon'");
    target.channelName = finder.castView((View) finder.findRequiredView(source, R.id.fo, "field 'channelName'"), R.id.fo, "field 'channelName'");
    target.unreadcount = finder.castView((View) finder.findRequiredView(source, R.id.yl, "field 'unreadcount'"), R.id.yl, "field 'unreadcount'");
    target.channelLevel = finder.castView((View) finder.findRequiredView(source, R.id.xu, "field 'channelLevel'"), R.id.xu, "field 'channelLevel'");
    target.line = (View) finder.findRequiredView(source, R.id.yc, "field 'line'");
  }
}
