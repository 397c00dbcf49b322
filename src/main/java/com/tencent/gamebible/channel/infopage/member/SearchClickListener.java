/*
 * Opens member search for the current channel. It passes the channel id and the owner and admin
 * flags from the activity's loaded channelData rather than the id read from the intent.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

import com.tencent.gamebible.channel.infopage.searchmember.SearchChannelMemberActivity;

class SearchClickListener implements View.OnClickListener {
    final ChannelMembersActivity activity;

    SearchClickListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchChannelMemberActivity.start(activity, activity.channelData.channelId, activity.channelData.isOwner, activity.channelData.isAdmin);
    }
}
