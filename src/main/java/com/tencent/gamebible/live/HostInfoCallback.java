/*
 * Handles the host-info reply when it is requested from a screen other than LiveEntryActivity. It
 * hides the loading indicator only if the context is a CommonControlActivity. It then either opens
 * LiveEntryActivity with the reply's auth_status and the reply itself as extras, or shows a toast
 * on a null reply or an error. Unlike EntryRequestCallback, it never finishes anything.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TLiveHostInfoRsp;

final class HostInfoCallback extends ActivityRequestCallback {
    final Context context;

    HostInfoCallback(Finishable owner, Context context) {
        super(owner);
        this.context = context;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object rsp, Object[] data) {
        handleHostInfo(seqNo, type, (TLiveHostInfoRsp) rsp, data);
    }

    protected void handleHostInfo(int seqNo, RequestType type, TLiveHostInfoRsp rsp, Object... data) {
        // With a context that is not a CommonControlActivity, the loading step is skipped but the
        // toast or launch still happens.
        if (context instanceof CommonControlActivity) {
            ((CommonControlActivity) context).dismissLoading();
        }

        if (rsp == null) {
            DisplayUtils.showToast("获取主播信息失败");
        } else {
            // Both the status and the whole reply travel as extras under the keys ext_status and
            // ext_rsp.
            Intent intent = new Intent(context, LiveEntryActivity.class)
                    .putExtra("ext_status", rsp.auth_status)
                    .putExtra("ext_rsp", rsp);
            context.startActivity(intent);
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode,
                               String errMsg, Object... data) {
        if (context instanceof CommonControlActivity) {
            ((CommonControlActivity) context).dismissLoading();
        }

        DisplayUtils.showToast(errMsg);
    }

}
