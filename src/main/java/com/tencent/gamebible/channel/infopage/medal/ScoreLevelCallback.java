/*
 * Callback that carries a channel score-level response and a top rank to the activity displaying
 * them.
 */
package com.tencent.gamebible.channel.infopage.medal;

import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;

public interface ScoreLevelCallback {
    public void onScoreLevelInfo(TGetUserPindaoScoreLevelInfoRsp rsp, int topRank);
}
