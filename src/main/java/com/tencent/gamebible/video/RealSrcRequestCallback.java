/*
 * Routes each command 3020 response of the outlink flow, either starting another fetch round
 * through the owner or handing the final URL to the caller's OutlinkCallback. Request errors pass
 * the server's code and message straight through.
 */
package com.tencent.gamebible.video;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetOutlinkVideoRealSrcRsp;

class RealSrcRequestCallback extends ActivityRequestCallback {

    final OutlinkVideoSrcRequest owner;
    final OutlinkVideoSrcRequest.OutlinkCallback callback;

    RealSrcRequestCallback(OutlinkVideoSrcRequest owner, Finishable finishable, OutlinkVideoSrcRequest.OutlinkCallback callback) {
        super(finishable);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object rsp, Object[] extra) {
        dispatchRsp(cmd, type, (TGetOutlinkVideoRealSrcRsp) rsp, extra);
    }

    protected void dispatchRsp(int cmd, RequestType type, TGetOutlinkVideoRealSrcRsp rsp, Object... objects) {
        // A null body counts as a failure and calls onError directly, rather than posting it
        // through notifyError.
        if (rsp == null) {
            if (callback != null) {
                callback.onError(10010, "获取视频播放地址失败");
            }
        } else {
            // Action type 2 starts another fetch-and-reply round, and 10 carries the final URL in
            // content; any other value ends the flow without calling the callback at all.
            switch (rsp.actionType) {
                case 2:
                    owner.handleRealSrc(rsp, callback);
                    break;
                case 10:
                    if (callback != null) {
                        callback.onSuccess(rsp.content);
                    }
                    break;
            }
        }
    }

    @Override
    protected void handleError(int cmd, RequestType type, int code, String message, Object... params) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
