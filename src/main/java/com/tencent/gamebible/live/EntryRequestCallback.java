/*
 * Handles the host-info reply inside LiveEntryActivity. On success it shows the state fragment for
 * the reply's auth_status. On a null reply or an error it hides loading, shows a toast and
 * finishes the activity one second later through a posted task.
 */
package com.tencent.gamebible.live;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TLiveHostInfoRsp;

class EntryRequestCallback extends ActivityRequestCallback {
    final LiveEntryActivity activity;

    EntryRequestCallback(LiveEntryActivity activity, Finishable owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object rsp, Object[] data) {
        // The cast treats every result routed to this callback as a TLiveHostInfoRsp.
        handleHostInfo(seqNo, type, (TLiveHostInfoRsp) rsp, data);
    }

    protected void handleHostInfo(int seqNo, RequestType type, TLiveHostInfoRsp rsp, Object... data) {
        activity.dismissLoading();

        if (rsp == null) {
            DisplayUtils.showToast("获取主播信息失败");
            // The finish is delayed by 1000 ms so the toast is visible before the screen closes.
            activity.postDelayed(new FinishEntryAfterNullTask(this), 1000L);
        } else {
            activity.showStateFragment(rsp.auth_status, rsp);
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode,
                               String errMsg, Object... data) {
        activity.dismissLoading();
        DisplayUtils.showToast(errMsg);
        activity.postDelayed(new FinishEntryAfterErrorTask(this), 1000L);
    }
}
