/*
 * Ends a RecommendChannelActivity request. On a result, a non-null, non-empty id list sets the
 * activity's homeTab to 0 before it finishes. A null or empty list finishes it with homeTab
 * unchanged. On error, the base handling runs and the activity finishes as well.
 */
package com.tencent.gamebible.game.guidepage;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.ArrayList;

class RecommendChannelCallback extends ActivityRequestCallback<ArrayList<Long>> {
    final RecommendChannelActivity activity;

    RecommendChannelCallback(RecommendChannelActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    /**
     * Only forwards to handleResult, so both entry points reach the same finish.
     */
    protected void onSuccess(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        handleResult(cmd, type, data, params);
    }

    protected void handleResult(int cmd, RequestType type, ArrayList<Long> data, Object... params) {
        if (data != null && data.size() > 0) {
            //跳转到Tab0
            activity.homeTab = 0;
        }
        // Runs after homeTab is set, so whatever reads homeTab when the activity finishes sees 0
        // for a non-empty result.
        activity.finish();
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errorCode, String errMsg, Object... params){
        super.handleError(cmd, type, errorCode, errMsg, params);
        activity.finish();
    }
}
