/*
 * Handles the result of a follow request for one button. Success shows a toast and turns the
 * button into a disabled 已关注; failure shows the server's error message as a toast.
 * FollowClickListener creates it with a null Finishable.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FollowRequestCallback extends ActivityRequestCallback {
    final TextView button;
    final FollowClickListener parent;

    FollowRequestCallback(FollowClickListener parent, Finishable ctx, TextView button) {
        super(ctx);
        this.parent = parent;
        this.button = button;
    }

    @Override
    protected void handleResult(int what, RequestType type, Object result, Object... params) {
        DisplayUtils.showToast("关注成功");
        // Only the view changes here, and the row's FollowItem keeps its isFollowed value.
        button.setText("已关注");
        button.setEnabled(false);
    }

    @Override
    protected void handleError(int what, RequestType type, int errCode, String errMsg, Object... params) {
        DisplayUtils.showToast(errMsg);
    }
}
