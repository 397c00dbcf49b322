/*
 * Loads a channel's statistics summary and converts it to ChannelStatistics. loadStatistics builds
 * a command-5301 request with the home-page flag set and sends it through refreshRequest.
 * onRequestSuccess copies the counts and rank and turns iIfShow into a boolean before notifying.
 * Failures forward the server's code and message.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoStatisticsRsp;

public class ChannelStatisticsModel extends RequestManager
{
    public void loadStatistics(long lPindaoId, ActivityRequestCallback<ChannelStatistics> callback)
    {
        BuiltRequest.Builder builder = BuiltRequest.Builder.create(5301);
        TGetPindaoStatisticsReq req = new TGetPindaoStatisticsReq();
        req.lPindaoId = lPindaoId;
        // Marks the request as coming from the home page.
        req.iIfHomePageReq = 1;
        builder.setBody(req);
        builder.setBodyClass(TGetPindaoStatisticsRsp.class);
        refreshRequest(builder.build(), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
    {
        switch (cmdId)
        {
            case 5301:
                // A null body leaves the callback without a result or an error.
                TGetPindaoStatisticsRsp statisticsRsp = (TGetPindaoStatisticsRsp)response.getData();
                if (statisticsRsp != null)
                {
                    ChannelStatistics statistics = new ChannelStatistics();
                    statistics.lastDayIncrement = statisticsRsp.iLastDayIncrement;
                    statistics.last7DaysIncrement = statisticsRsp.iLast7DaysIncrement;
                    // The rank comes from the response field iLaseDayRank.
                    statistics.lastDayRank = statisticsRsp.iLaseDayRank;
                    // Only the exact value 1 shows the entrance. Every other value hides it.
                    statistics.showEntrance = (statisticsRsp.iIfShow == 1);
                    notifyResult(request, statistics);
                }
                break;

            default:
                // Responses for any other command are ignored.
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
    {
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Plain holder filled by onRequestSuccess. lastDayRank is 0 or less when there is no ranking,
     * as StatisticsEntranceCallback treats it.
     */
    public static class ChannelStatistics
    {
        public boolean showEntrance;

        public int last7DaysIncrement;

        public int lastDayIncrement;

        public int lastDayRank;
    }
}
