/*
 * Turns server rank records into plain PindaoRankItem objects holding a rank, a score and a parsed
 * BibleUserInfo. fromRankInfo copies one record, and fromRankInfoList maps a whole list in its
 * original order.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;
import com.tencent.gamebible.login.BibleUserInfo;

import java.util.ArrayList;
import java.util.List;

public class PindaoRankItem {

    /**
     * 玩家排名
     */
    public int rankIndex;

    /**
     * 玩家当前积分
     */
    public int score;

    /**
     * 用户信息
     */
    public BibleUserInfo userInfo;

    public static PindaoRankItem fromRankInfo(TPindaoRankInfo rankInfo) {

        PindaoRankItem rankItem = new PindaoRankItem();
        rankItem.rankIndex = rankInfo.iRankIndex;
        rankItem.score = rankInfo.iScore;

        // The user record is converted through BibleUserInfo.parseUserInfo.
        rankItem.userInfo = BibleUserInfo.parseUserInfo(rankInfo.userInfo);

        return rankItem;
    }


    /**
     * The list must not be null, because size() is called on it; PindaoRankModel swaps a null list
     * for an empty one before calling this.
     */
    public static List<PindaoRankItem> fromRankInfoList(ArrayList<TPindaoRankInfo> rankInfoList) {

        List<PindaoRankItem> resultItemList = new ArrayList<PindaoRankItem>();

        for (int i = 0; i < rankInfoList.size(); i++) {
            PindaoRankItem rankItem = fromRankInfo(rankInfoList.get(i));
            resultItemList.add(rankItem);
        }
        return resultItemList;
    }
}
