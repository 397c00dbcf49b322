/*
 * Holds one user's leaderboard entry (user summary, score and ranking), copied from a
 * TUserQARankInfo by fromJce, with score -1 treated by the headers as no ranking.
 */
package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserQARankInfo;

/**
 * 用户的排名信息
 */
public class UserRankItem {

    public SimpleUserInfo user;

    public int score;

    public int ranking;

    // ========== 工厂方法 ==========

    public static UserRankItem fromJce(TUserQARankInfo jce) {
        UserRankItem item = new UserRankItem();
        item.ranking = jce.ranking;
        item.score = jce.score;
        // The user summary is converted from the server's brief user info here, so the views can
        // read user fields directly.
        item.user = SimpleUserInfo.fromBriefUserInfo(jce.userInfo);
        return item;
    }
}
