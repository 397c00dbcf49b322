package com.tencent.gamebible.channel.friends.filter;

/**
 * Runs 50 ms after onCreate, so rootView is already bound by then.
 */
class OpenDrawerTask implements Runnable {
  final ChannelContainDialogFilterActivity activity;

  OpenDrawerTask(ChannelContainDialogFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 5 is the right-edge gravity of the drawer
    activity.rootView.openDrawer(5);
  }
}
