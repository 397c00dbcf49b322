/*
 * Forwards a click on the avatar row to UserInfoActivity.onClick. ButterKnife's
 * DebouncingOnClickListener base class filters out rapid repeat clicks before doClick is reached.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  private final UserInfoActivity$$ViewBinder binder;
  private final UserInfoActivity target;

  AvatarClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(
    View p0
  ) {
    // The view passed on is the clicked one, so onClick's switch on its id picks the avatar
    // branch.
    target.onClick(p0);
  }
}
