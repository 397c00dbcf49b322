/*
 * Forwards picture-text feed results to TagFlowListActivity.onFeedsLoaded. Success passes the
 * paged list with true, and an error passes null with false. Both paths pass -1 as the first
 * argument and keep the request type.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

class PictextFeedCallback extends ActivityRequestCallback {

    final TagFlowListActivity activity;

    PictextFeedCallback(TagFlowListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int result, RequestType requestType, Object data, Object[] extra) {
        // An unchecked cast; TagDataManager delivers a CursorPagedList<PictextBean> for feed
        // replies.
        onPictextsLoaded(result, requestType, (CursorPagedList<PictextBean>) data, extra);
    }

    protected void onPictextsLoaded(int result, RequestType requestType,
                                    CursorPagedList<PictextBean> pagedList, Object... extra) {
        activity.onFeedsLoaded(-1, requestType, pagedList, true);
    }

    @Override
    protected void handleError(int result, RequestType requestType, int errCode, String msg, Object[] extra) {
        activity.onFeedsLoaded(-1, requestType, null, false);
    }

}
