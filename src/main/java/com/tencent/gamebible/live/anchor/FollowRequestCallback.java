/*
 * Callback for a follow request started from LiveAnchorInfoView. On success it shows a
 * confirmation toast only while the view is not detached. On failure it runs the base error
 * handling, then shows a failure toast.
 */
package com.tencent.gamebible.live.anchor;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FollowRequestCallback extends ActivityRequestCallback {
    final LiveAnchorInfoView target;

    FollowRequestCallback(LiveAnchorInfoView liveAnchorInfoView, Finishable finishable) {
        super(finishable);
        this.target = liveAnchorInfoView;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object data, Object... args) {
        if (!this.target.isDetached) {
            DisplayUtils.showToast("关注成功");
        }
    }

    @Override
    protected void handleError(int cmd, RequestType type, int errorCode, String errorMessage, Object... args) {
        // The base handling runs first; the failure toast after it does not check isDetached, so
        // it appears even once the view has gone.
        super.handleError(cmd, type, errorCode, errorMessage, args);
        DisplayUtils.showToast("关注失败");
    }
}
