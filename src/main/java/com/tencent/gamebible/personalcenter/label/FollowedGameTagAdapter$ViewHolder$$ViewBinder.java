/*
 * Butter Knife binder that fills the two view fields of a FollowedGameTagAdapter.ViewHolder by
 * finding each view by id in the row view and casting it to the field's type.
 */
package com.tencent.gamebible.personalcenter.label;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class FollowedGameTagAdapter$ViewHolder$$ViewBinder<T extends FollowedGameTagAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // findRequiredView throws when the row lacks the id, and castView throws on a type mismatch;
    // the quoted field name appears in those errors.
    target.tagName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv, "field 'tagName'"), R.id.tv, "field 'tagName'");
    target.tagImageView = (GameBibleAsyncImageView) finder.castView((View)finder.findRequiredView(source, R.id.tw, "field 'tagImageView'"), R.id.tw, "field 'tagImageView'");
  }
}
