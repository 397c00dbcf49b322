/*
 * Ties the dialog filter activity's lifetime to its drawer. The back key and confirm both only
 * close the drawer and rely on this callback to end the activity.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Finishes the activity when the drawer closes. The remaining callbacks do nothing.
 */
class DrawerCloseListener implements DrawerLayout.DrawerListener {
  final ChannelContainDialogFilterActivity activity;

  DrawerCloseListener(ChannelContainDialogFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrawerSlide(View view, float offset) {

  }

  @Override
  public void onDrawerOpened(View view) {

  }

  @Override
  public void onDrawerClosed(View view) {
    // By this point confirm() has already called setResult when the close came from confirm, so
    // the caller receives that result.
    activity.finish();
  }

  @Override
  public void onDrawerStateChanged(int state) {

  }
}
