/*
 * Turns the outcome of the recommended-games request into a refresh state on the section, without
 * reading the result data. Only replies to a Refresh request are handled; other request types do
 * nothing. Success passes true and an empty message, and failure passes false and the error
 * message.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class RecommendedGamesLoadCallback extends ActivityRequestCallback {
    protected RecommendedGamesLoadCallback(RecommendedGameSection pOuterSection, Finishable pFinishable) {
        super(pFinishable);
        outerSection = pOuterSection;
    }

    final RecommendedGameSection outerSection;

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object result, Object... params) {
        if (requestType == RequestType.Refresh) {
            outerSection.refreshWithState(true, false, "");
        }
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode, String errorMsg, Object... params) {
        if (requestType == RequestType.Refresh) {
            outerSection.refreshWithState(false, false, errorMsg);
        }
    }
}
