/*
 * Binds the four view fields of an ActiveMemberInfoAdapter.ViewHolder from a row view. It looks up
 * each view by its id and casts it to the field's type. findRequiredView fails if a row layout
 * lacks any of these ids, so the ids here must match the @Bind annotations on the holder.
 */
package com.tencent.gamebible.channel.dataview.adapter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ActiveMemberInfoAdapter$ViewHolder$$ViewBinder<T extends ActiveMemberInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xs, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.xs, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.xt, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.xt, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.xv, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.xv, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.xu, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.xu, "field 'userLevel'");
  }
}
