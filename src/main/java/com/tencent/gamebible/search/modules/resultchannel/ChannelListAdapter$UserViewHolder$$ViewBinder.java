/*
 * Looks up the four required views of a channel row by id and assigns them to the UserViewHolder
 * fields. It also attaches a UserActionClickListener to the container so that a tap reaches
 * userAction.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelListAdapter$UserViewHolder$$ViewBinder<T extends ChannelListAdapter.UserViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks this id, so each layout id here must match
    // the holder's @Bind ids.
    view = finder.findRequiredView(source, R.id.ad9, "field 'container' and method 'userAction'");
    target.container = finder.castView(view, R.id.ad9, "field 'container'");
    view.setOnClickListener(new UserActionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ad_, "field 'face'");
    target.face = finder.castView(view, R.id.ad_, "field 'face'");
    view = finder.findRequiredView(source, R.id.ada, "field 'userName'");
    target.userName = finder.castView(view, R.id.ada, "field 'userName'");
    view = finder.findRequiredView(source, R.id.adc, "field 'PicNum'");
    target.PicNum = finder.castView(view, R.id.adc, "field 'PicNum'");
  }
}
