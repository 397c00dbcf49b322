/*
 * ButterKnife-style check listener that forwards a radio button's check change to the friend
 * controller's onAuthTypeChanged.
 */
package com.tencent.gamebible.publish.controller;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Finder;

class FriendAuthTypeCheckListener2 implements CompoundButton.OnCheckedChangeListener {
  final PublishChannelFriendController$$ViewBinder binder;

  final PublishChannelFriendController controller;

  final Finder finder;

  FriendAuthTypeCheckListener2(PublishChannelFriendController$$ViewBinder binder, PublishChannelFriendController controller, Finder finder) {
    this.binder = binder;
    this.controller = controller;
    this.finder = finder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // castParam casts the CompoundButton to RadioButton. If the cast fails, it reports the
    // listener and target method names along with their parameter positions.
    controller.onAuthTypeChanged(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onAuthTypeChanged", 0), isChecked);
  }
}
