/*
 * Receives the main tag info reply for TagFlowListActivity and passes its follow and picture-text
 * descriptions to updateTagBrief.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoRsp;

class MainTagInfoCallback extends ActivityRequestCallback {

    final TagFlowListActivity activity;

    MainTagInfoCallback(TagFlowListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int result, RequestType requestType, Object data, Object[] extra) {
        // The untyped data is cast to TGetMainTagInfoRsp, so any other non-null type would throw
        // ClassCastException.
        onMainTagInfoLoaded(result, requestType, (TGetMainTagInfoRsp) data, extra);
    }

    protected void onMainTagInfoLoaded(int result, RequestType requestType,
                                       TGetMainTagInfoRsp tGetMainTagInfoRsp, Object... extra) {
        // A null reply leaves the current brief untouched.
        if (tGetMainTagInfoRsp != null) {
            activity.updateTagBrief(tGetMainTagInfoRsp.follow_desc, tGetMainTagInfoRsp.pic_text_desc);
        }
    }

}
