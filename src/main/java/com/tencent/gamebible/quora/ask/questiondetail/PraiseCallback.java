/*
 * Result handler for praising an answer row. On success it posts an ANSWER_FEED_PRAISE event with
 * the item's userId value and, when possible, reports a praise_answer action. On failure it shows
 * the server message.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class PraiseCallback extends ActivityRequestCallback {

    final PraiseClickListener owner;
    PraiseCallback(PraiseClickListener owner, Finishable f) {
        super(f);
        this.owner = owner;
    }

    @Override protected void handleResult(int reqId, RequestType request, Object result, Object... params) {
        // The row's icon and count are not changed here. Any update has to come from observers of
        // this event.
        EventCenter.getInstance().post("ANSWER_FEED_PRAISE", 1, owner.data.userId);
        // The instanceof check guards the cast. A context of any other type skips the report.
        if(owner.adapter.getContext() instanceof CommonControlActivity) {
            QuestionDetailActivity.reportAction((CommonControlActivity)owner.adapter.getContext(), "praise_answer", owner.adapter.questionRef, owner.data.userId);
        }
    }

    @Override protected void handleError(int reqId, RequestType request, int resultCode, String resultMsg, Object... params) {
        DisplayUtils.showToast(resultMsg);
    }
}
