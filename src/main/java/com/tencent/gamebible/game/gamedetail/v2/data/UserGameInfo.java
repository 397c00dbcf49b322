/*
 * Wraps one server review entry with a client-side flag that records whether the user expanded its
 * full text.
 */
package com.tencent.gamebible.game.gamedetail.v2.data;

import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;

import java.io.Serializable;

public class UserGameInfo implements Serializable {
    public boolean isClickMoreBtn;//是否点击了全文按钮
    public UserGameRRInfo gameInfo;

    public UserGameInfo(UserGameRRInfo gameInfo) {
        this.gameInfo = gameInfo;
        isClickMoreBtn = false;
    }
}
