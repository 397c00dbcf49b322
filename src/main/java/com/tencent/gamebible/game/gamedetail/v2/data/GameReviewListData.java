/*
 * A stored page of reviews for one game, keyed by gameId. nextIndex is the offset for the next
 * request, and ReviewListCallback reads -1 as no more pages. reviewList holds the review entries.
 */
package com.tencent.gamebible.game.gamedetail.v2.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(version = 3)
public class GameReviewListData {

    @Key(order = 1)
    public long gameId;
    @Column
    public long nextIndex;
    @Column
    public List<UserGameInfo> reviewList;

    public GameReviewListData() {
    }

    public GameReviewListData(long gameId, long nextIndex, List<UserGameInfo> reviewList) {
        this.gameId = gameId;
        this.nextIndex = nextIndex;
        this.reviewList = reviewList;
    }
}
