/*
 * Wraps a game's full info record and its follow flag for storage, keyed by the game id taken from
 * the record's base info. Either constructor accepts a server response or the parts directly.
 */
package com.tencent.gamebible.game.gamedetail.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TGetGameDetailRsp;

/**
 * 游戏详情信息
 */
@Table(version = 5)
public class GameDetailData {

    @Key(order = 1)
    public long gameId;

    @Column
    public TGameAllInfo gameAllInfo;

    @Column
    public boolean isFollowed;

    public GameDetailData() {

    }

    /**
     * A null response leaves every field at its default; gameId is set only when both the full
     * info and its base info are present.
     */
    public GameDetailData(final TGetGameDetailRsp rsp) {
        if (rsp != null) {
            isFollowed = rsp.isFollowed;
            if (rsp.stGameAllInfo != null) {
                gameAllInfo = rsp.stGameAllInfo;
                if (rsp.stGameAllInfo.stGameBaseInfo != null) {
                    gameId = rsp.stGameAllInfo.stGameBaseInfo.lGameId;
                }
            }
        }
    }

    /**
     * isFollowed is kept even when info is null; gameId stays 0 unless the base info exists.
     */
    public GameDetailData(TGameAllInfo info, boolean isFollowed) {
        this.isFollowed = isFollowed;
        if (info != null) {
            gameAllInfo = info;
            if (info.stGameBaseInfo != null) {
                gameId = info.stGameBaseInfo.lGameId;
            }
        }
    }
}
