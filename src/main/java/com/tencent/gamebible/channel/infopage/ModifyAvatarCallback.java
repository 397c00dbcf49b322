/*
 * Reports the result of a channel avatar change with a toast: a fixed success text on success, or
 * the server's message on error. Neither path changes the activity's views or state.
 */
package com.tencent.gamebible.channel.infopage;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ModifyAvatarCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    ModifyAvatarCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        DisplayUtils.showToast("修改头像成功");
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
