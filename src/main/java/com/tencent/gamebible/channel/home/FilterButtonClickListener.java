/*
 * Opens the tag filter picker for the channel's game with the current selection and request code
 * 819, the code ChannelFilterFragment.onActivityResult accepts. It then reports a filter-button
 * event with the channel id and current user id.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.friends.filter.ChannelContainDialogFilterActivity;
import com.tencent.gamebible.login.LoginManager;

class FilterButtonClickListener implements View.OnClickListener {
    final ChannelFilterFragment filterFragment;

    FilterButtonClickListener(ChannelFilterFragment fragment) {
        this.filterFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChannelContainDialogFilterActivity.start(filterFragment.getActivity(), filterFragment.channelInfo.gameId,
                filterFragment.selectedTags, 819);

        FeedReporter.reportContextEvent(filterFragment.getActivity(), "friend_channel_filter_button", new FeedReporter.ReportParams()
                .addParam("channel_id", String.valueOf(filterFragment.channelInfo.channelId))
                .addParam("account", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                .getParams());
    }
}
