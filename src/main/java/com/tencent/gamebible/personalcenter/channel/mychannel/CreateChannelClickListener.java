/*
 * Handles the title-bar create button on the channel list screen by opening the screen that checks
 * whether a new channel may be created; the activity adds this button only for the logged-in
 * user's own list.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import android.view.View;

import com.tencent.gamebible.channel.creation.CheckCreateChannelConditionActivity;

class CreateChannelClickListener implements View.OnClickListener {
    final PersonalCenterChannelActivity activity;
    
    CreateChannelClickListener(PersonalCenterChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckCreateChannelConditionActivity.start(activity);
    }
}
