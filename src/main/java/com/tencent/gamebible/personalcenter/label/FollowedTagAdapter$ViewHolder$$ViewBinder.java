/*
 * Butter Knife binder for FollowedTagAdapter.ViewHolder that looks up the name text view and the
 * plain ImageView icon by id in the row and casts each one.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class FollowedTagAdapter$ViewHolder$$ViewBinder<T extends FollowedTagAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    target.tagName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv, "field 'tagName'"), R.id.tv, "field 'tagName'");
    // The icon here uses id tu, not the tw id used by the game tag row binder.
    target.tagImageView = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.tu, "field 'tagImageView'"), R.id.tu, "field 'tagImageView'");
  }
}
