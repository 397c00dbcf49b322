/*
 * Handles the reply to a join-channel request made from LiveAnchorInfoView. On success it toasts
 * the reply string and marks the anchor as living. It then updates the view through access$2100
 * with true and posts a join_or_exit_channel event carrying 1 and the anchor's gift count. On
 * error it toasts the server message, or a fallback text when that message is empty. Both paths do
 * nothing once the view is detached.
 */
package com.tencent.gamebible.live.anchor;

import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class JoinChannelRequestCallback extends ActivityRequestCallback {
    final LiveAnchorInfoView target;

    JoinChannelRequestCallback(LiveAnchorInfoView liveAnchorInfoView, Finishable finishable) {
        super(finishable);
        this.target = liveAnchorInfoView;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object data, Object... args) {
        // The reply body is cast to String, so this callback expects the join request to answer
        // with text.
        handleJoinSuccess(cmd, type, (String) data, args);
    }

    protected void handleJoinSuccess(int cmd, RequestType type, String data, Object... args) {
        // Checking anchorInfo first protects the isLiving write and the giftCount read that
        // follow.
        if (!this.target.isDetached && this.target.anchorInfo != null) {
            DisplayUtils.showToast(data);
            this.target.anchorInfo.isLiving = true;
            LiveAnchorInfoView.access$2100(this.target, true);
            EventCenter.getInstance().post("join_or_exit_channel", 1, Long.valueOf(this.target.anchorInfo.giftCount));
        }
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errorCode, String errorMessage, Object... args) {
        if (!this.target.isDetached) {
            if (TextUtils.isEmpty(errorMessage)) {
                DisplayUtils.showToast("加入失败");
            } else {
                DisplayUtils.showToast(errorMessage);
            }
        }
    }
}
