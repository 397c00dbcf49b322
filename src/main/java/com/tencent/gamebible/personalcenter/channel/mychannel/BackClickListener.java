/*
 * Routes a title-bar back tap to the owning channel activity, so it acts the same as the system
 * back key.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PersonalCenterChannelActivity activity;
    
    BackClickListener(PersonalCenterChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
