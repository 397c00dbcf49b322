/*
 * Close button handler for the statistics entrance. It removes the view and records when it was
 * closed.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

class StatisticsEntranceCloseListener implements View.OnClickListener
{
    final ChannelStatisticsEntranceController controller;

    StatisticsEntranceCloseListener(ChannelStatisticsEntranceController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        controller.bindView((View) null);
        // refreshEntrance compares this time with the current day to decide whether to skip
        // loading again.
        controller.saveCloseTime(System.currentTimeMillis());
    }
}
