/*
 * Converts a list response into a plain result: the paging cursor, the newest rank date, the
 * refresh flag and one ChannelPKRankingInfo per ranked channel.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.gamebible.jce.GameBible.PindaoPkRankInfo;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListRsp;

import java.util.ArrayList;

public class RankListResult {

    /**
     * Cursor for the next page; the request listener treats -1 as no more pages.
     */
    public int nextIndex;
    public String rankDate;
    /**
     * When set, the listener replaces the whole list even for a load-more page and shows a notice.
     */
    public boolean refreshFlag;
    public ArrayList<ChannelPKRankingInfo> items;

    public static RankListResult fromResponse(TGetPindaoPKRankListRsp response) {
        // A null response yields a null result, while a null or empty rank list yields an empty
        // items list, never a null one.
        RankListResult result = null;
        if(response != null) {
            result = new RankListResult();
            result.nextIndex = response.nextIndex;
            result.rankDate = response.newestRankDate;
            result.refreshFlag = response.refreshFlag;
            result.items = new ArrayList<>();
            if(response.pindaoPKRankInfoList != null && response.pindaoPKRankInfoList.size() > 0) {
                for(PindaoPkRankInfo item : response.pindaoPKRankInfoList) {
                    ChannelPKRankingInfo info = new ChannelPKRankingInfo();
                    info.channelId = item.pindaoId;
                    info.channelName = item.pindaoName;
                    info.channelIcon = item.pindaoIcon;
                    info.point = item.totalWinPoint;
                    info.rank = item.rank;

                    result.items.add(info);
                }
            }
        }
        return result;
    }
}
