/*
 * Contract the detail controllers implement to receive either the loaded game detail data or the
 * error code and message.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;

public interface GameDetailListener {
    public void onDataLoaded(GameDetailDataV2 data);

    public void onError(int errorCode, String errorMsg);
}
