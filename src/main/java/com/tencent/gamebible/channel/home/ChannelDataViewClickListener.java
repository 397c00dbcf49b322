/*
 * Opens the channel data screen when the seven-day panel of the statistics entrance is tapped. It
 * uses the controller's activity and channel id as they stand when the click happens.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.channel.dataview.ChannelDataViewActivity;

class ChannelDataViewClickListener implements View.OnClickListener
{
    final ChannelStatisticsEntranceController controller;

    ChannelDataViewClickListener(ChannelStatisticsEntranceController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        // The channel id is package-visible on the controller, so the listener reads it directly.
        ChannelDataViewActivity.launch(controller.getActivity(), controller.channelId);
    }
}
