/*
 * Makes a tap on the title bar's left button act like the back key by calling the activity's
 * onBackPressed.
 */
package com.tencent.gamebible.channel.popularlist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final PopularChannelListActivity activity;

  BackClickListener(PopularChannelListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
