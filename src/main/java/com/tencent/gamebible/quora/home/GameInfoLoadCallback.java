/*
 * Receives game info fetched when neither the intent nor the cache supplied it, stores it on
 * QAHomeActivity and redraws the title and background through applyGameInfo. Errors are left to
 * the base callback, since handleError is not overridden.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.home.gamefeed.GameInfo;

class GameInfoLoadCallback extends ActivityRequestCallback<GameInfo> {
    final QAHomeActivity activity;

    GameInfoLoadCallback(QAHomeActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seq, RequestType requestType, GameInfo result, Object... extr) {
        // Assigned before applyGameInfo, which reads this field; a null result leaves the title
        // and background unchanged.
        activity.gameInfo = result;
        activity.applyGameInfo();
    }
}
