/*
 * Passes the search results to the search screen's adapter, and on error shows the message as a
 * toast. There is no request-type check, so every reply of any request type goes to setItems.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.gamebible.channel.creation.SimpleGameInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class SearchGameLoadCallback extends ActivityRequestCallback<List<SimpleGameInfo>> {
    SearchGameLoadCallback(SearchGameActivity pActivity, Finishable pFinishable) {
        super(pFinishable);
        activity = pActivity;
    }

    final SearchGameActivity activity;

    @Override
    protected void handleResult(int requestId, RequestType requestType, List<SimpleGameInfo> data, Object... params) {
        applyResults(requestId, requestType, data, params);
    }

    protected void applyResults(int requestId, RequestType requestType, List<SimpleGameInfo> data, Object... params) {
        activity.adapter.setItems(data);
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode, String errorMsg, Object... params) {
        activity.showToast(errorMsg);
    }
}
