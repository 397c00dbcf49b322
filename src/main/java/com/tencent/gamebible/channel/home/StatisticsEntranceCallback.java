/*
 * Applies the statistics summary to the entrance controller. When the server allows it, the views
 * are inflated and the member counts and rank text are filled in. Otherwise the entrance is
 * unbound.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class StatisticsEntranceCallback extends ActivityRequestCallback
{
    final ChannelStatisticsEntranceController entrance;

    StatisticsEntranceCallback(ChannelStatisticsEntranceController controller, Finishable finishable)
    {
        super(finishable);
        entrance = controller;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object data, Object[] otherArgs)
    {
        // ChannelStatisticsModel only notifies with a non-null ChannelStatistics, so the cast and
        // the later field reads hold.
        applyStatistics(cmdId, requestType, (ChannelStatisticsModel.ChannelStatistics) data, otherArgs);
    }

    protected void applyStatistics(int cmdId, RequestType requestType, ChannelStatisticsModel.ChannelStatistics statistics, Object... otherArgs)
    {

        if (statistics.showEntrance)
        {
            // Must run before the setters below, because the count and rank views stay null until
            // the layout is inflated.
            entrance.getHost();
            entrance.setPeopleCount(entrance.last7DaysCountView, statistics.last7DaysIncrement);
            entrance.setPeopleCount(entrance.lastDayCountView, statistics.lastDayIncrement);
            // A rank of 0 or less means there is no ranking. For example, rank 3 shows "第3名",
            // while 0 shows "暂无排名".
            if (statistics.lastDayRank > 0)
            {
                entrance.lastDayRankView.setText(String.format("第%d名", statistics.lastDayRank));
            }
            else
            {
                entrance.lastDayRankView.setText("暂无排名");
            }
        }
        else
        {
            // The same call the close button uses to remove the entrance.
            entrance.bindView((View) null);
        }
    }
}
