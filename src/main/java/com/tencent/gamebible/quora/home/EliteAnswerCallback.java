/*
 * Delivers the result of the elite-answer request back to its fragment. A successful list is
 * handed to the owner's showFeeds. A failure only runs the base error handling plus a debug log,
 * so the fragment keeps whatever it was already showing.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

import unnamed.ConditionalLog;

class EliteAnswerCallback extends ActivityRequestCallback<List<Feed>> {

    final EliteAnswerFragment owner;

    /**
     * The fragment is passed twice: once as the owner that receives feeds, and once as the
     * Finishable given to the base callback.
     */
    EliteAnswerCallback(EliteAnswerFragment owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, List<Feed> result, Object[] params) {
        // Only forwards to handleSuccess.
        handleSuccess(cmd, requestType, result, params);
    }

    /**
     * The data may be null or empty. showFeeds ignores both, so an empty reply leaves the earlier
     * list on screen.
     */
    protected void handleSuccess(int cmd, RequestType requestType, List<Feed> data, Object... params) {
        ConditionalLog.debug(EliteAnswerFragment.TAG, "onUISuccess:");
        owner.showFeeds(data);
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int resultCode, String resultMsg, Object... params) {
        super.handleError(cmd, requestType, resultCode, resultMsg, params);
        ConditionalLog.debug(EliteAnswerFragment.TAG, "onUIFailed:" + resultCode + ", " + resultMsg);
    }
}
