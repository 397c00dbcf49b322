/*
 * Applies a topic-praiser response to a PraiseUserListViewController. The adapter is always
 * cleared first. Only a non-empty user list updates the controller's praiseCount and refills the
 * adapter.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetTopicPraiserListRsp;

class PraiseUserListCallback extends ActivityRequestCallback {
    final PraiseUserListViewController controller;

    PraiseUserListCallback(PraiseUserListViewController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object data, Object[] args) {
        // The data must be a TGetTopicPraiserListRsp, or the cast throws ClassCastException.
        handleTopicPraiserResult(cmd, type, (TGetTopicPraiserListRsp) data, args);
    }

    protected void handleTopicPraiserResult(int cmd, RequestType type, TGetTopicPraiserListRsp data, Object... args) {
        // Clearing before the check means an empty or null response leaves an empty list instead
        // of stale users.
        controller.adapter.clear();

        // On this early return praiseCount keeps its previous value.
        if (data == null || data.user_list == null || data.user_list.size() <= 0)
        {
            return;
        }

        // praiseCount takes the server's total_num, not user_list.size().
        controller.praiseCount = data.total_num;
        controller.adapter.add(data.user_list);
    }
}
