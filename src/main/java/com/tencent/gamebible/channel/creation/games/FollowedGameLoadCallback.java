/*
 * Passes the followed-games list returned by the manager to the section's adapter. Unlike the
 * recommended-games callback, it reports no refresh state to the section, and it does not override
 * the error handler.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.channel.creation.SimpleGameInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class FollowedGameLoadCallback extends ActivityRequestCallback<List<SimpleGameInfo>> {
    protected FollowedGameLoadCallback(FollowedGameSection pOuterSection, Finishable pFinishable) {
        super(pFinishable);
        outerSection = pOuterSection;
    }

    final FollowedGameSection outerSection;

    @Override
    protected void handleResult(int requestId, RequestType requestType, List<SimpleGameInfo> games, Object... params) {
        applyGames(requestId, requestType, games, params);
    }

    protected void applyGames(int requestId, RequestType requestType, List<SimpleGameInfo> games, Object... params) {
        outerSection.adapter.setItems(games);
    }
}
