/*
 * Routes paged Q&A feed results to QaFeedFragment. Successes go to handleResult together with the
 * request type, and failures go to handleFailure. Both paths then call hideLoading, so an
 * indicator shown for an empty first load is dismissed either way.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.topic.Feed;

import unnamed.ConditionalLog;

class QaFeedCallback extends ActivityRequestCallback<CursorPagedList<Feed>> {

    final QaFeedFragment owner;

    QaFeedCallback(QaFeedFragment owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, CursorPagedList<Feed> result, Object[] params) {
        handleSuccess(cmd, requestType, result, params);
    }

    protected void handleSuccess(int cmd, RequestType requestType, CursorPagedList<Feed> data, Object... params) {
        owner.handleResult(data, requestType);
        owner.hideLoading();
    }

    /**
     * The base class handleError is not called here; the fragment shows the error text itself.
     */
    @Override
    protected void handleError(int cmd, RequestType requestType, int resultCode, String resultMsg, Object... params) {
        ConditionalLog.debug(QaFeedFragment.TAG, "onUIFailed:" + resultCode + ", " + resultMsg);
        owner.handleFailure(resultCode, resultMsg, requestType);
        owner.hideLoading();
    }
}
