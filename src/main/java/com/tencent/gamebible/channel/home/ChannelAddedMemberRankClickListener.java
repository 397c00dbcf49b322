/*
 * Opens the added-member ranking screen when the yesterday panel of the statistics entrance is
 * tapped. The activity and channel id are read from the controller at click time, not at
 * construction.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.channel.dataview.ChannelAddedMemberRankActivity;

class ChannelAddedMemberRankClickListener implements View.OnClickListener
{
    final ChannelStatisticsEntranceController controller;

    ChannelAddedMemberRankClickListener(ChannelStatisticsEntranceController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        // getActivity() comes from the controller's base class. channelId is the same id the
        // statistics were loaded for.
        ChannelAddedMemberRankActivity.launch(controller.getActivity(), controller.channelId);
    }
}
