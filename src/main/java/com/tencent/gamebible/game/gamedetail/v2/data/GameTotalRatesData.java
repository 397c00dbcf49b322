/*
 * A stored rating summary for one game, keyed by gameId. The second constructor copies the average
 * score, kept as a string, and the rating count from a TGetGameTotalRatesRsp, which must not be
 * null.
 */
package com.tencent.gamebible.game.gamedetail.v2.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetGameTotalRatesRsp;

@Table(version = 1)
public class GameTotalRatesData {

    @Key(order = 1)
    public long gameId;
    @Column
    public String rateScore;
    @Column
    public int rateCount;

    public GameTotalRatesData() {
    }

    public GameTotalRatesData(long gameId, TGetGameTotalRatesRsp rsp) {
        this.gameId = gameId;
        this.rateScore = rsp.ave_rate;
        this.rateCount = rsp.rate_count;
    }
}
