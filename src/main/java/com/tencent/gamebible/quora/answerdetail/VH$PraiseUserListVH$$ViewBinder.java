/*
 * Binds the praise total text and the six avatar views of a PraiseUserListVH, looked up by view
 * id.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class VH$PraiseUserListVH$$ViewBinder<T extends VH.PraiseUserListVH> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a4o, "field 'totalView'");
    target.totalView = finder.castView(view, R.id.a4o, "field 'totalView'");
    // The avatars are listed in id order from a4i to a4n, and bindItem gives list index i to the
    // i-th praising user, so this order decides which avatar shows whom. Every one of the six
    // views is required, so a layout missing any of them fails to bind.
    target.avatarImageViewList = Utils.listOf(new AvatarImageView[]{
        (AvatarImageView) finder.findRequiredView(source, R.id.a4i, "field 'avatarImageViewList'"),
        (AvatarImageView) finder.findRequiredView(source, R.id.a4j, "field 'avatarImageViewList'"),
        (AvatarImageView) finder.findRequiredView(source, R.id.a4k, "field 'avatarImageViewList'"),
        (AvatarImageView) finder.findRequiredView(source, R.id.a4l, "field 'avatarImageViewList'"),
        (AvatarImageView) finder.findRequiredView(source, R.id.a4m, "field 'avatarImageViewList'"),
        (AvatarImageView) finder.findRequiredView(source, R.id.a4n, "field 'avatarImageViewList'")});
  }
}
