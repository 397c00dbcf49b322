/*
 * Routes the outcome of a feed request back into the presenter. Results and errors are both
 * forwarded with their request type, so the presenter can tell a refresh from a load-more. In both
 * cases the parent fragment's loading view is hidden afterwards.
 */
package com.tencent.gamebible.home.gamefeed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;

import unnamed.LogDispatcher;

class FeedCallback extends ActivityRequestCallback<CursorPagedList<Feed>> {
    final GameFeedPresenter presenter;

    FeedCallback(GameFeedPresenter presenter, Finishable finishable) {
        super(finishable);
        this.presenter = presenter;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, CursorPagedList<Feed> result, Object... params) {
        handleSuccess(cmdId, requestType, result, params);
    }

    protected void handleSuccess(int cmdId, RequestType requestType, CursorPagedList<Feed> results, Object... params) {
        presenter.handleFeedResult(results, requestType);
        // Hidden only after the result has been applied, so the loading view stays up until the
        // list has updated.
        presenter.hideFragmentLoading();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String resultMsg, Object... params) {
        LogDispatcher.debug(GameFeedPresenter.TAG, "onUIFailed:" + resultCode + ", " + resultMsg);
        // The presenter's handling of the error runs before the loading view is hidden, just as on
        // success.
        presenter.handleFailure(resultCode, resultMsg, requestType);
        presenter.hideFragmentLoading();
    }

}
