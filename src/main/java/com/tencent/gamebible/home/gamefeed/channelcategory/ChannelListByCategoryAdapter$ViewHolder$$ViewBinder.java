/*
 * Binds a list row's avatar, name and desc views into a ChannelListByCategoryAdapter.ViewHolder by
 * view id, following ButterKnife's generated-binder pattern. Each lookup uses findRequiredView, so
 * a row layout missing any of the three ids fails at bind time, with the field name in the
 * message.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class ChannelListByCategoryAdapter$ViewHolder$$ViewBinder<T extends ChannelListByCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mx, "field 'avatar'");
    target.avatar = (ChannelIconImageView) finder.castView(view, R.id.mx, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.fo, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.fo, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.nu, "field 'desc'");
    target.desc = (TextView) finder.castView(view, R.id.nu, "field 'desc'");
  }
}
