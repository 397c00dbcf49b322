/*
 * Binds the avatar, hint text and user-name views of the medal list header into a
 * MedalListController, looking each id up in the source and casting it; it runs when setupAdapter
 * binds the inflated header, and throws if any id is missing.
 */
package com.tencent.gamebible.medal;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class MedalListController$$ViewBinder<T extends MedalListController> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mUserFaceAvatar = (AvatarImageView) finder.castView((View) finder.findRequiredView(source, R.id.a6z, "field 'mUserFaceAvatar'"), R.id.a6z, "field 'mUserFaceAvatar'");
    target.mMedalHintTx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a71, "field 'mMedalHintTx'"), R.id.a71, "field 'mMedalHintTx'");
    target.mMedalUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a70, "field 'mMedalUserName'"), R.id.a70, "field 'mMedalUserName'");
  }
}
