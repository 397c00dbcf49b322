/*
 * Title-bar back button handler that forwards every click to the rank activity's onBackPressed, so
 * the button acts like the system back key.
 */
package com.tencent.gamebible.channel.integralrating;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChannelIntegralRankActivity activity;

    BackClickListener(ChannelIntegralRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
