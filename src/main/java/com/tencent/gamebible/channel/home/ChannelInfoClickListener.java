/*
 * Opens the channel info page for the host activity's current channel whenever the bound view is
 * clicked, passing an empty string as the last argument.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.channel.infopage.ChannelInfoActivity;

class ChannelInfoClickListener implements View.OnClickListener {
    final ChannelHomeActivity activity;

    ChannelInfoClickListener(ChannelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChannelInfoActivity.launch(activity, activity.channelId, "");
    }
}
