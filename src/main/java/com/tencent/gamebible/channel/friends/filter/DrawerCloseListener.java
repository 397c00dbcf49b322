package com.tencent.gamebible.channel.friends.filter;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Finishes the activity from b. The remaining callbacks do nothing.
 */
class DrawerCloseListener implements DrawerLayout.DrawerListener {
  final ChannelContainDialogFilterActivity activity;

  DrawerCloseListener(ChannelContainDialogFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view, float offset) {

  }

  @Override
  public void a(View view) {

  }

  @Override
  public void b(View view) {
    activity.finish();
  }

  @Override
  public void a(int state) {

  }
}
